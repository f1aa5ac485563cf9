/*
 * Folds a plain string to a set number of lines, ending the last line with an ellipsis and a
 * colored expand suffix, and each tap switches between that and the full text with a colored
 * collapse suffix. setOriginalText measures the fold against the width given to initWidth, so
 * initWidth must come first. onClick swaps the text and, when animation is on, animates the view's
 * layout height between the old and new sizes.
 */
package com.sr.pineapple.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** TextView folding its text to a few lines with an "展开" suffix; a tap unfolds it ("收起" folds). */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final String ELLIPSIS = "...";
    private static final String OPEN = "展开";
    private static final String CLOSE = "收起";

    private int mWidth;
    private int mMaxLines;
    private boolean mMaxLinesSet;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private int mOpenColor = Color.BLUE;
    private int mCloseColor = Color.BLUE;
    private String mText = "";
    private CharSequence mClosed;
    private boolean mOpened;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mMaxLines and mMaxLinesSet have no initializers, so if the TextView constructor calls
        // the overridden setMaxLines, that value is kept; only when no such call came is the fold
        // set to 3 lines.
        if (!mMaxLinesSet) {
            mMaxLines = 3;
        }
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    /** Lines shown while folded; the view itself is not limited. */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        mMaxLinesSet = true;
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        mOpenColor = color;
    }

    public void setCloseSuffixColor(int color) {
        mCloseColor = color;
    }

    public void setOriginalText(String text) {
        mText = text == null ? "" : text;
        mOpened = false;
        mClosed = folded();
        // Passing a listener to setOnClickListener also makes the view clickable, so setClickable
        // comes afterwards to set it explicitly: text that fits takes no taps.
        setOnClickListener(mClosed == null ? null : this);
        setClickable(mClosed != null);
        setText(mClosed == null ? mText : mClosed);
    }

    /** Folded text, or null when the whole text fits in mMaxLines. */
    private CharSequence folded() {
        TextPaint paint = getPaint();
        int width = mWidth - getPaddingLeft() - getPaddingRight();
        // A zero width, from initWidth not being called or from padding using it all up, or a
        // non-positive line limit, means no fold, so the full text shows.
        if (width <= 0 || mMaxLines <= 0) {
            return null;
        }
        StaticLayout layout = new StaticLayout(mText, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= mMaxLines) {
            return null;
        }
        int start = layout.getLineStart(mMaxLines - 1);
        int end = layout.getLineEnd(mMaxLines - 1);
        // room is the width the last shown line may use once the suffix is added. For example, a
        // width of 300 and a suffix measuring 40 leave 260, and characters are dropped from that
        // line's end until it measures 260 or less; a trailing newline is also dropped so the
        // suffix stays on that line.
        float room = width - paint.measureText(ELLIPSIS + OPEN);
        while (end > start && (mText.charAt(end - 1) == '\n' || paint.measureText(mText, start, end) > room)) {
            end--;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(mText, 0, end).append(ELLIPSIS);
        return suffix(sb, OPEN, mOpenColor);
    }

    private static CharSequence suffix(SpannableStringBuilder sb, String suffix, int color) {
        int from = sb.length();
        sb.append(suffix);
        sb.setSpan(new ForegroundColorSpan(color), from, sb.length(), 0);
        return sb;
    }

    @Override
    public void onClick(View v) {
        mOpened = !mOpened;
        // This is the height before the text changes and the start of the animation; 0 means the
        // view has not been laid out yet, so the text just switches.
        final int from = getHeight();
        if (mOpened) {
            setText(suffix(new SpannableStringBuilder(mText).append(mCloseInNewLine ? "\n" : " "), CLOSE, mCloseColor));
        } else {
            setText(mClosed);
        }
        if (!mHasAnimation || from == 0) {
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final ViewGroup.LayoutParams lp = getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(from, getMeasuredHeight());
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The last frame sets the height back to WRAP_CONTENT, so later text or width
                // changes are not held to a fixed pixel height.
                lp.height = animation.getAnimatedFraction() < 1f
                        ? (Integer) animation.getAnimatedValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
            }
        });
        animator.start();
    }
}
