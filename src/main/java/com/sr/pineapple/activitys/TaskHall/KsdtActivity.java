/*
 * Runs a twelve-question quiz on a ViewPager: it downloads the questions, records each chosen
 * option's answer value and question id, and on the last page posts all choices and shows a
 * right/wrong list. initData fetches the exam into res and fills the titles and option labels that
 * initView has already looked up, so those view fields must be assigned before the response
 * arrives. initView inflates twelve copies of one page layout and wires each RadioGroup to write
 * into answerMap and idMap under keys answer1..answer12 and id1..id12. It also wires previous/next
 * buttons to absolute page indexes and the submit button on page 12. Every answer listener first
 * calls examReady, so taps made before a valid response are ignored rather than reading a null
 * res.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.adapter.DatiAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.DntjRes;
import com.sr.pineapple.bean.renwu.XsksRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.view.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Response;

/*
*
* 新手答题界面*/
public class KsdtActivity extends CommonActivity {

    /**
     * Hosts the twelve pages; the navigation buttons and nothing else move it, always by absolute
     * index 0 to 11, where index n-1 shows question n.
     */
    private ViewPager viewpager;
    /**
     * Parsed exam response. It stays null until initData's callback runs, and examReady checks it
     * before any answer listener reads from it.
     */
    private XsksRes res;
    private List<XsksRes.ArrBean.ListBean> resList = new ArrayList<>();
    /**
     * Three option buttons per page, with suffix n meaning question n; their labels come from
     * options 0, 1 and 2 of list item n-1 in res.
     */
    private RadioButton one1, two1, three1, one2, two2, three2, one3, two3, three3, one4, two4, three4;
    private RadioButton one5, two5, three5, one6, two6, three6, one7, two7, three7, one8, two8, three8, one9, two9, three9, one10, two10, three10;
    private RadioButton one11, two11, three11, one12, two12, three12;
    /**
     * The twelve inflated pages in display order; the position of a view in this list is the page
     * index used by every setCurrentItem call.
     */
    private List<View> viewList;    //定义一个view集合对象
    private View view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12;//创建十二个view对象
    /**
     * oneti fields carry the fixed "question n of 12" label set in initView; timu fields carry the
     * question title filled in from the response.
     */
    private TextView oneti1, timu1, oneti2, timu2, oneti3, timu3, oneti4, timu4, oneti5, timu5, oneti6, timu6, oneti7, timu7, oneti8, timu8, oneti9, timu9, oneti10, timu10;
    private TextView oneti11, timu11, oneti12, timu12;

    /**
     * One group per page; its checked-change listener is the only place where a choice gets
     * recorded.
     */
    private RadioGroup rg1, rg2, rg3, rg4, rg5, rg6, rg7, rg8, rg9, rg10, rg11, rg12;
    /**
     * xyt and syt are reassigned for each page while wiring, so after initView they refer to page
     * 12's buttons; earlier pages keep working because their listeners capture viewpager, not
     * these fields.
     */
    private Button syt, xyt, cxks, tijiao;
    /**
     * Answer value of the chosen option per question, keyed "answer1" to "answer12"; choosing
     * again on the same page overwrites the entry, so only the last choice counts.
     */
    private WeakHashMap<String, String> answerMap = new WeakHashMap<>();
    /**
     * Id of each answered question, keyed "id1" to "id12" and written in the same listener step as
     * answerMap, so the two maps always hold the same question numbers.
     */
    private WeakHashMap<String, String> idMap = new WeakHashMap<>();
    private ListView listView;
    /**
     * Container on page 12 that is hidden once a submit succeeds, making room for the result list.
     */
    private LinearLayout ll_kt;
    /**
     * Parsed submit response; its list feeds the result ListView.
     */
    private DntjRes dntjRes;
    /**
     * Rebuilt on every submit tap, in question order 1 to 12, as the source of the comma-joined
     * answer string.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Rebuilt on every submit tap, in question order, as the source of the comma-joined id string.
     */
    private ArrayList<String> ks_list = new ArrayList<>();
    private ArrayList<String> cuowu_list = new ArrayList<>();
    private ArrayList<DntjRes.ArrBean.ListBean> dnList = new ArrayList<>();
    /**
     * Shared Handler used only to delay finish() by one second after a rejected submit.
     */
    private static final Handler HANDLER = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ksdt;
    }

    @Override
    protected void initData() {
        // The exam request carries the same openid, openid_type and key parameters as the later
        // submit; tag(this) ties the request to this activity inside OkGo.
        PostRequest post = OkGo.post(Authority.URL + "m=User&c=NewbieTask&a=examination")
                .tag(this)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("新手考试" + s.toString());
                Gson gson = new Gson();
                // res is replaced with each parse, and every answer listener reads it live, so
                // choices always use the latest response.
                res = gson.fromJson(s, XsksRes.class);
                // Both flags must equal 1; otherwise no text is set and examReady stays false, so
                // taps on the blank pages record nothing.
                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                    // Needs at least twelve list items, each with at least three options, or get()
                    // throws; item i fills page i+1, with option 0, 1 and 2 going to buttons one,
                    // two and three.
                    timu1.setText(res.getArr().getList().get(0).getTitle());
                    one1.setText(res.getArr().getList().get(0).getQuestion().get(0).getName());
                    two1.setText(res.getArr().getList().get(0).getQuestion().get(1).getName());
                    three1.setText(res.getArr().getList().get(0).getQuestion().get(2).getName());
                    timu2.setText(res.getArr().getList().get(1).getTitle());
                    one2.setText(res.getArr().getList().get(1).getQuestion().get(0).getName());
                    two2.setText(res.getArr().getList().get(1).getQuestion().get(1).getName());
                    three2.setText(res.getArr().getList().get(1).getQuestion().get(2).getName());
                    timu3.setText(res.getArr().getList().get(2).getTitle());
                    one3.setText(res.getArr().getList().get(2).getQuestion().get(0).getName());
                    two3.setText(res.getArr().getList().get(2).getQuestion().get(1).getName());
                    three3.setText(res.getArr().getList().get(2).getQuestion().get(2).getName());
                    timu4.setText(res.getArr().getList().get(3).getTitle());
                    one4.setText(res.getArr().getList().get(3).getQuestion().get(0).getName());
                    two4.setText(res.getArr().getList().get(3).getQuestion().get(1).getName());
                    three4.setText(res.getArr().getList().get(3).getQuestion().get(2).getName());
                    timu5.setText(res.getArr().getList().get(4).getTitle());
                    one5.setText(res.getArr().getList().get(4).getQuestion().get(0).getName());
                    two5.setText(res.getArr().getList().get(4).getQuestion().get(1).getName());
                    three5.setText(res.getArr().getList().get(4).getQuestion().get(2).getName());
                    timu6.setText(res.getArr().getList().get(5).getTitle());
                    one6.setText(res.getArr().getList().get(5).getQuestion().get(0).getName());
                    two6.setText(res.getArr().getList().get(5).getQuestion().get(1).getName());
                    three6.setText(res.getArr().getList().get(5).getQuestion().get(2).getName());
                    timu7.setText(res.getArr().getList().get(6).getTitle());
                    one7.setText(res.getArr().getList().get(6).getQuestion().get(0).getName());
                    two7.setText(res.getArr().getList().get(6).getQuestion().get(1).getName());
                    three7.setText(res.getArr().getList().get(6).getQuestion().get(2).getName());
                    timu8.setText(res.getArr().getList().get(7).getTitle());
                    one8.setText(res.getArr().getList().get(7).getQuestion().get(0).getName());
                    two8.setText(res.getArr().getList().get(7).getQuestion().get(1).getName());
                    three8.setText(res.getArr().getList().get(7).getQuestion().get(2).getName());
                    timu9.setText(res.getArr().getList().get(8).getTitle());
                    one9.setText(res.getArr().getList().get(8).getQuestion().get(0).getName());
                    two9.setText(res.getArr().getList().get(8).getQuestion().get(1).getName());
                    three9.setText(res.getArr().getList().get(8).getQuestion().get(2).getName());
                    timu10.setText(res.getArr().getList().get(9).getTitle());
                    one10.setText(res.getArr().getList().get(9).getQuestion().get(0).getName());
                    two10.setText(res.getArr().getList().get(9).getQuestion().get(1).getName());
                    three10.setText(res.getArr().getList().get(9).getQuestion().get(2).getName());
                    timu11.setText(res.getArr().getList().get(10).getTitle());
                    one11.setText(res.getArr().getList().get(10).getQuestion().get(0).getName());
                    two11.setText(res.getArr().getList().get(10).getQuestion().get(1).getName());
                    three11.setText(res.getArr().getList().get(10).getQuestion().get(2).getName());
                    timu12.setText(res.getArr().getList().get(11).getTitle());
                    one12.setText(res.getArr().getList().get(11).getQuestion().get(0).getName());
                    two12.setText(res.getArr().getList().get(11).getQuestion().get(1).getName());
                    three12.setText(res.getArr().getList().get(11).getQuestion().get(2).getName());
                }
            }
        });
    }

    @Override
    protected void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewList = new ArrayList<View>();

        // Every page inflates the same layout, so ids such as one, two, three, rg, xyt and syt
        // repeat on each page and must be looked up on that page's own view, never through the
        // activity.
        view1 = View.inflate(this, R.layout.fragment_one, null);
        oneti1 = (TextView) view1.findViewById(R.id.oneti);
        // The position label is fixed text; only the title and option labels wait for the network.
        oneti1.setText("第 1 题，共12题");
        timu1 = (TextView) view1.findViewById(R.id.timu);
        one1 = (RadioButton) view1.findViewById(R.id.one);
        two1 = (RadioButton) view1.findViewById(R.id.two);
        three1 = (RadioButton) view1.findViewById(R.id.three);
        rg1 = (RadioGroup) view1.findViewById(R.id.rg);
        // Maps the checked button id to an option index: one is 0, two is 1, three is 2. For
        // question 1, tapping three stores option 2's answer under "answer1" and item 0's id under
        // "id1".
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Without this guard a tap before the response arrives would dereference a null
                // res.
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer1", res.getArr().getList().get(0).getQuestion().get(0).getAnswer());
                            idMap.put("id1",res.getArr().getList().get(0).getId());
                        // Cases for any other id fall through the switch and store nothing.
                        break;
                    case R.id.two:
                            answerMap.put("answer1", res.getArr().getList().get(0).getQuestion().get(1).getAnswer());
                            idMap.put("id1",res.getArr().getList().get(0).getId());
                        break;
                    case R.id.three:
                        answerMap.put("answer1", res.getArr().getList().get(0).getQuestion().get(2).getAnswer());
                        idMap.put("id1",res.getArr().getList().get(0).getId());
                        break;
                }
            }
        });


        // Next on page 1 jumps to index 1, which is question 2.
        xyt = (Button) view1.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(1);
            }
        });
        syt = (Button) view1.findViewById(R.id.syt);
        // Page 1 has nothing before it, so its previous button is removed from layout.
        syt.setVisibility(View.GONE);


        // Question 2 page, index 1; its texts come from list item 1.
        view2 = View.inflate(this, R.layout.fragment_one, null);
        oneti2 = (TextView) view2.findViewById(R.id.oneti);
        oneti2.setText("第 2 题，共12题");
        timu2 = (TextView) view2.findViewById(R.id.timu);
        one2 = (RadioButton) view2.findViewById(R.id.one);
        two2 = (RadioButton) view2.findViewById(R.id.two);
        three2 = (RadioButton) view2.findViewById(R.id.three);
        rg2 = (RadioGroup) view2.findViewById(R.id.rg);
        // Same mapping as page 1, but reading list item 1 and writing "answer2" and "id2".
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer2", res.getArr().getList().get(1).getQuestion().get(0).getAnswer());
                            idMap.put("id2",res.getArr().getList().get(1).getId());

                        break;
                    case R.id.two:
                            answerMap.put("answer2", res.getArr().getList().get(1).getQuestion().get(1).getAnswer());
                            idMap.put("id2",res.getArr().getList().get(1).getId());
                        break;
                    case R.id.three:
                        answerMap.put("answer2", res.getArr().getList().get(1).getQuestion().get(2).getAnswer());
                        idMap.put("id2",res.getArr().getList().get(1).getId());
                        break;
                }
            }
        });
        xyt = (Button) view2.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 1 goes to index 2, question 3.
                viewpager.setCurrentItem(2);
            }
        });
        syt = (Button) view2.findViewById(R.id.syt);//上一题
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous from index 1 returns to index 0, question 1.
                viewpager.setCurrentItem(0);
            }
        });


        // Question 3 page, index 2, filled from list item 2.
        view3 = View.inflate(this, R.layout.fragment_one, null);
        oneti3 = (TextView) view3.findViewById(R.id.oneti);
        oneti3.setText("第 3 题，共12题");
        timu3 = (TextView) view3.findViewById(R.id.timu);
        one3 = (RadioButton) view3.findViewById(R.id.one);
        two3 = (RadioButton) view3.findViewById(R.id.two);
        three3 = (RadioButton) view3.findViewById(R.id.three);
        rg3 = (RadioGroup) view3.findViewById(R.id.rg);
        // Tapping two here stores option 1 of list item 2 under "answer3", with that item's id
        // under "id3".
        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer3", res.getArr().getList().get(2).getQuestion().get(0).getAnswer());
                            idMap.put("id3",res.getArr().getList().get(2).getId());

                        break;
                    case R.id.two:
                            answerMap.put("answer3", res.getArr().getList().get(2).getQuestion().get(1).getAnswer());
                            idMap.put("id3",res.getArr().getList().get(2).getId());

                        break;
                    case R.id.three:
                            answerMap.put("answer3", res.getArr().getList().get(2).getQuestion().get(2).getAnswer());
                            idMap.put("id3",res.getArr().getList().get(2).getId());

                        break;
                }
            }
        });
        xyt = (Button) view3.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 2 goes to index 3.
                viewpager.setCurrentItem(3);
            }
        });
        syt = (Button) view3.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous from index 2 goes to index 1.
                viewpager.setCurrentItem(1);
            }
        });


        view4 = View.inflate(this, R.layout.fragment_one, null);
        view4 = View.inflate(this, R.layout.fragment_one, null);
        oneti4 = (TextView) view4.findViewById(R.id.oneti);
        oneti4.setText("第 4 题，共12题");
        timu4 = (TextView) view4.findViewById(R.id.timu);
        one4 = (RadioButton) view4.findViewById(R.id.one);
        two4 = (RadioButton) view4.findViewById(R.id.two);
        three4 = (RadioButton) view4.findViewById(R.id.three);
        rg4 = (RadioGroup) view4.findViewById(R.id.rg);
        // Reads list item 3 and writes "answer4" and "id4".
        rg4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:
                            answerMap.put("answer4", res.getArr().getList().get(3).getQuestion().get(0).getAnswer());
                            idMap.put("id4",res.getArr().getList().get(3).getId());

                        break;
                    case R.id.two:
                            answerMap.put("answer4", res.getArr().getList().get(3).getQuestion().get(1).getAnswer());
                            idMap.put("id4",res.getArr().getList().get(3).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer4", res.getArr().getList().get(3).getQuestion().get(2).getAnswer());
                            idMap.put("id4",res.getArr().getList().get(3).getId());
                        break;
                }
            }
        });
        xyt = (Button) view4.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 3 goes to index 4; previous, below, goes to index 2.
                viewpager.setCurrentItem(4);
            }
        });
        syt = (Button) view4.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(2);
            }
        });


        // Question 5 page, index 4, filled from list item 4.
        view5 = View.inflate(this, R.layout.fragment_one, null);
        oneti5 = (TextView) view5.findViewById(R.id.oneti);
        oneti5.setText("第 5 题，共12题");
        timu5 = (TextView) view5.findViewById(R.id.timu);
        one5 = (RadioButton) view5.findViewById(R.id.one);
        two5 = (RadioButton) view5.findViewById(R.id.two);
        three5 = (RadioButton) view5.findViewById(R.id.three);
        rg5 = (RadioGroup) view5.findViewById(R.id.rg);
        // Reads list item 4 and writes "answer5" and "id5"; tapping one stores option 0's answer.
        rg5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer5", res.getArr().getList().get(4).getQuestion().get(0).getAnswer());
                            idMap.put("id5",res.getArr().getList().get(4).getId());

                        break;
                    case R.id.two:
                            answerMap.put("answer5", res.getArr().getList().get(4).getQuestion().get(1).getAnswer());
                            idMap.put("id5",res.getArr().getList().get(4).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer5", res.getArr().getList().get(4).getQuestion().get(2).getAnswer());
                            idMap.put("id5",res.getArr().getList().get(4).getId());
                        break;
                }
            }
        });
        xyt = (Button) view5.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 4 goes to index 5; previous, below, goes to index 3.
                viewpager.setCurrentItem(5);
            }
        });
        syt = (Button) view5.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(3);
            }
        });


        // Question 6 page, index 5, filled from list item 5.
        view6 = View.inflate(this, R.layout.fragment_one, null);
        oneti6 = (TextView) view6.findViewById(R.id.oneti);
        oneti6.setText("第 6 题，共12题");
        timu6 = (TextView) view6.findViewById(R.id.timu);
        one6 = (RadioButton) view6.findViewById(R.id.one);
        two6 = (RadioButton) view6.findViewById(R.id.two);
        three6 = (RadioButton) view6.findViewById(R.id.three);
        rg6 = (RadioGroup) view6.findViewById(R.id.rg);
        // Reads list item 5 and writes "answer6" and "id6".
        rg6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:
                            answerMap.put("answer6", res.getArr().getList().get(5).getQuestion().get(0).getAnswer());
                            idMap.put("id6",res.getArr().getList().get(5).getId());
                        break;
                    case R.id.two:
                            answerMap.put("answer6", res.getArr().getList().get(5).getQuestion().get(1).getAnswer());
                            idMap.put("id6",res.getArr().getList().get(5).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer6", res.getArr().getList().get(5).getQuestion().get(2).getAnswer());
                            idMap.put("id6",res.getArr().getList().get(5).getId());
                        break;
                }
            }
        });
        xyt = (Button) view6.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 5 goes to index 6; previous, below, goes to index 4.
                viewpager.setCurrentItem(6);
            }
        });
        syt = (Button) view6.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(4);
            }
        });


        // Question 7 page, index 6, filled from list item 6.
        view7 = View.inflate(this, R.layout.fragment_one, null);
        oneti7 = (TextView) view7.findViewById(R.id.oneti);
        oneti7.setText("第 7 题，共12题");
        timu7 = (TextView) view7.findViewById(R.id.timu);
        one7 = (RadioButton) view7.findViewById(R.id.one);
        two7 = (RadioButton) view7.findViewById(R.id.two);
        three7 = (RadioButton) view7.findViewById(R.id.three);
        rg7 = (RadioGroup) view7.findViewById(R.id.rg);
        // Reads list item 6 and writes "answer7" and "id7".
        rg7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer7", res.getArr().getList().get(6).getQuestion().get(0).getAnswer());
                            idMap.put("id7",res.getArr().getList().get(6).getId());
                        break;
                    case R.id.two:
                            answerMap.put("answer7", res.getArr().getList().get(6).getQuestion().get(1).getAnswer());
                            idMap.put("id7",res.getArr().getList().get(6).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer7", res.getArr().getList().get(6).getQuestion().get(2).getAnswer());
                            idMap.put("id7",res.getArr().getList().get(6).getId());
                        break;
                }
            }
        });
        xyt = (Button) view7.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 6 goes to index 7; previous, below, goes to index 5.
                viewpager.setCurrentItem(7);
            }
        });
        syt = (Button) view7.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(5);
            }
        });


        // Question 8 page, index 7, filled from list item 7.
        view8 = View.inflate(this, R.layout.fragment_one, null);
        oneti8 = (TextView) view8.findViewById(R.id.oneti);
        oneti8.setText("第 8 题，共12题");
        timu8 = (TextView) view8.findViewById(R.id.timu);
        one8 = (RadioButton) view8.findViewById(R.id.one);
        two8 = (RadioButton) view8.findViewById(R.id.two);
        three8 = (RadioButton) view8.findViewById(R.id.three);
        rg8 = (RadioGroup) view8.findViewById(R.id.rg);
        // Reads list item 7 and writes "answer8" and "id8".
        rg8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:
                            answerMap.put("answer8", res.getArr().getList().get(7).getQuestion().get(0).getAnswer());
                            idMap.put("id8",res.getArr().getList().get(7).getId());
                        break;
                    case R.id.two:
                            answerMap.put("answer8", res.getArr().getList().get(7).getQuestion().get(1).getAnswer());
                            idMap.put("id8",res.getArr().getList().get(7).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer8", res.getArr().getList().get(7).getQuestion().get(2).getAnswer());
                            idMap.put("id8",res.getArr().getList().get(7).getId());
                        break;
                }
            }
        });
        xyt = (Button) view8.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 7 goes to index 8; previous, below, goes to index 6.
                viewpager.setCurrentItem(8);
            }
        });
        syt = (Button) view8.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(6);
            }
        });


        // Question 9 page, index 8, filled from list item 8.
        view9 = View.inflate(this, R.layout.fragment_one, null);
        oneti9 = (TextView) view9.findViewById(R.id.oneti);
        oneti9.setText("第 9 题，共12题");
        timu9 = (TextView) view9.findViewById(R.id.timu);
        one9 = (RadioButton) view9.findViewById(R.id.one);
        two9 = (RadioButton) view9.findViewById(R.id.two);
        three9 = (RadioButton) view9.findViewById(R.id.three);
        rg9 = (RadioGroup) view9.findViewById(R.id.rg);
        // Reads list item 8 and writes "answer9" and "id9".
        rg9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer9", res.getArr().getList().get(8).getQuestion().get(0).getAnswer());
                            idMap.put("id9",res.getArr().getList().get(8).getId());

                        break;
                    case R.id.two:
                            answerMap.put("answer9", res.getArr().getList().get(8).getQuestion().get(1).getAnswer());
                            idMap.put("id9",res.getArr().getList().get(8).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer9", res.getArr().getList().get(8).getQuestion().get(2).getAnswer());
                            idMap.put("id9",res.getArr().getList().get(8).getId());
                        break;
                }
            }
        });
        xyt = (Button) view9.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 8 goes to index 9; previous, below, goes to index 7.
                viewpager.setCurrentItem(9);
            }
        });
        syt = (Button) view9.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(7);
            }
        });


        // Question 10 page, index 9, filled from list item 9.
        view10 = View.inflate(this, R.layout.fragment_one, null);
        oneti10 = (TextView) view10.findViewById(R.id.oneti);
        oneti10.setText("第 10 题，共12题");
        timu10 = (TextView) view10.findViewById(R.id.timu);
        one10 = (RadioButton) view10.findViewById(R.id.one);
        two10 = (RadioButton) view10.findViewById(R.id.two);
        three10 = (RadioButton) view10.findViewById(R.id.three);
        rg10 = (RadioGroup) view10.findViewById(R.id.rg);
        // Reads list item 9 and writes "answer10" and "id10".
        rg10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer10", res.getArr().getList().get(9).getQuestion().get(0).getAnswer());
                            idMap.put("id10",res.getArr().getList().get(9).getId());

                        break;
                    case R.id.two:
                            answerMap.put("answer10", res.getArr().getList().get(9).getQuestion().get(1).getAnswer());
                            idMap.put("id10",res.getArr().getList().get(9).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer10", res.getArr().getList().get(9).getQuestion().get(2).getAnswer());
                            idMap.put("id10",res.getArr().getList().get(9).getId());
                        break;
                }
            }
        });
        xyt = (Button) view10.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 9 goes to index 10; previous, below, goes to index 8.
                viewpager.setCurrentItem(10);
            }
        });
        syt = (Button) view10.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(8);
            }
        });


        // Question 11 page, index 10, filled from list item 10.
        view11 = View.inflate(this, R.layout.fragment_one, null);
        oneti11 = (TextView) view11.findViewById(R.id.oneti);
        oneti11.setText("第 11 题，共12题");
        timu11 = (TextView) view11.findViewById(R.id.timu);
        one11 = (RadioButton) view11.findViewById(R.id.one);
        two11 = (RadioButton) view11.findViewById(R.id.two);
        three11 = (RadioButton) view11.findViewById(R.id.three);
        rg11 = (RadioGroup) view11.findViewById(R.id.rg);
        // Reads list item 10 and writes "answer11" and "id11".
        rg11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:

                            answerMap.put("answer11", res.getArr().getList().get(10).getQuestion().get(0).getAnswer());
                            idMap.put("id11",res.getArr().getList().get(10).getId());

                        break;
                    case R.id.two:
                            answerMap.put("answer11", res.getArr().getList().get(10).getQuestion().get(1).getAnswer());
                            idMap.put("id11",res.getArr().getList().get(10).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer11", res.getArr().getList().get(10).getQuestion().get(2).getAnswer());
                            idMap.put("id11",res.getArr().getList().get(10).getId());
                        break;
                }
            }
        });
        xyt = (Button) view11.findViewById(R.id.xyt);
        xyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next from index 10 goes to index 11, the last page; previous, below, goes to
                // index 9.
                viewpager.setCurrentItem(11);
            }
        });
        syt = (Button) view11.findViewById(R.id.syt);
        syt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(9);
            }
        });


        // Question 12 page, index 11. Besides its question it holds the submit button, the result
        // list and the button that moves on to XsksActivity.
        view12 = View.inflate(this, R.layout.fragment_one, null);
        oneti12 = (TextView) view12.findViewById(R.id.oneti);
        oneti12.setText("第 12 题，共12题");
        timu12 = (TextView) view12.findViewById(R.id.timu);
        one12 = (RadioButton) view12.findViewById(R.id.one);
        two12 = (RadioButton) view12.findViewById(R.id.two);
        three12 = (RadioButton) view12.findViewById(R.id.three);
        rg12 = (RadioGroup) view12.findViewById(R.id.rg);
        // Reads list item 11 and writes "answer12" and "id12".
        rg12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!examReady()) return;
                switch (checkedId) {
                    case R.id.one:
                            answerMap.put("answer12", res.getArr().getList().get(11).getQuestion().get(0).getAnswer());
                            idMap.put("id12",res.getArr().getList().get(11).getId());
                        break;
                    case R.id.two:
                            answerMap.put("answer12", res.getArr().getList().get(11).getQuestion().get(1).getAnswer());
                            idMap.put("id12",res.getArr().getList().get(11).getId());
                        break;
                    case R.id.three:
                            answerMap.put("answer12", res.getArr().getList().get(11).getQuestion().get(2).getAnswer());
                            idMap.put("id12",res.getArr().getList().get(11).getId());
                        break;
                }
            }
        });
        xyt = (Button) view12.findViewById(R.id.xyt);//下一题
        // The last page hides both navigation buttons, so leaving it is done by swiping the pager,
        // and submitting is done with tijiao.
        xyt.setVisibility(View.GONE);
        syt = (Button) view12.findViewById(R.id.syt);//上一题
        syt.setVisibility(View.GONE);

        // Result list, filled only after a successful submit.
        listView = (ListView) view12.findViewById(R.id.listView);
        // Made visible only by a successful submit; a tap hands off to XsksActivity through the
        // base class helper startActivityFinish.
        cxks = (Button) view12.findViewById(R.id.cxks);
        cxks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityFinish(XsksActivity.class);
            }
        });
        // Hidden on successful submit while the result list is shown in its place.
        ll_kt = (LinearLayout) view12.findViewById(R.id.ll_kt);

        tijiao = (Button) view12.findViewById(R.id.tijiao);
        // This is the only page on which the submit button is explicitly shown.
        tijiao.setVisibility(View.VISIBLE);
        // Joins the twelve answers and twelve ids in question order and posts them. Each tap
        // rebuilds list and ks_list before sending them.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("YYYY=======" + answerMap + "=======" + idMap);
                // Clearing first makes repeated taps send twelve entries each time instead of
                // appending to the previous attempt.
                list.clear();
                ks_list.clear();
                // Missing keys give null here; a question never answered still takes its slot, so
                // positions stay aligned with question numbers.
                list.add(answerMap.get("answer1"));
                list.add(answerMap.get("answer2"));
                list.add(answerMap.get("answer3"));
                list.add(answerMap.get("answer4"));
                list.add(answerMap.get("answer5"));
                list.add(answerMap.get("answer6"));
                list.add(answerMap.get("answer7"));
                list.add(answerMap.get("answer8"));
                list.add(answerMap.get("answer9"));
                list.add(answerMap.get("answer10"));
                list.add(answerMap.get("answer11"));
                list.add(answerMap.get("answer12"));

                // Ids are read in the same 1 to 12 order as the answers, so the nth id and the nth
                // answer always describe the same question.
                ks_list.add(idMap.get("id1"));
                ks_list.add(idMap.get("id2"));
                ks_list.add(idMap.get("id3"));
                ks_list.add(idMap.get("id4"));
                ks_list.add(idMap.get("id5"));
                ks_list.add(idMap.get("id6"));
                ks_list.add(idMap.get("id7"));
                ks_list.add(idMap.get("id8"));
                ks_list.add(idMap.get("id9"));
                ks_list.add(idMap.get("id10"));
                ks_list.add(idMap.get("id11"));
                ks_list.add(idMap.get("id12"));


                // 答案用逗号拼接
                String answers = "";
                final int answerCount = list.size();
                // The capacity is only a starting size of 36 characters for twelve entries; the
                // builder grows if the values are longer.
                final StringBuilder answerBuilder = new StringBuilder(list.size() * (3));
                answerBuilder.append(answers);

                for (int i = 0; i < answerCount; i++) {


                    // Puts a comma before every entry except the first, so there is no leading or
                    // trailing separator. For entries x, y, z the loop yields x,y,z. A null entry
                    // is appended as the text null by StringBuilder.
                    if (i > 0) {
                        answerBuilder.append(",");
                    }
                    answerBuilder.append(list.get(i));
                }

                answers = answerBuilder.append("").toString();

                // 题目id用逗号拼接
                String ids = "";
                final int idCount = ks_list.size();
                // Same joining as for the answers, applied to the ids.
                final StringBuilder idBuilder = new StringBuilder(ks_list.size() * (3));
                idBuilder.append(ids);

                for (int i = 0; i < idCount; i++) {


                    if (i > 0) {
                        idBuilder.append(",");
                    }
                    idBuilder.append(ks_list.get(i));
                }

                ids = idBuilder.append("").toString();


                // id and answer are parallel comma lists: the server pairs them by position, so
                // their order must match.
                PostRequest post = OkGo.post(Authority.URL + "m=User&c=NewbieTask&a=answer")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", ids)
                        .params("answer", answers);
                // DialogCallback is built with this activity as its argument; only onSuccess is
                // handled here, so a failed request leaves the page unchanged.
                post.execute(new DialogCallback(KsdtActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("答案提交" + response.toString());
                        Gson gson = new Gson();
                        // The reply reuses the is_login/status convention of the exam request.
                        dntjRes = gson.fromJson(s, DntjRes.class);
                        if (dntjRes.getIs_login() == 1 && dntjRes.getStatus() == 1) {
                            // On success the answer area gives way to the result list and the
                            // button for moving on is shown.
                            cxks.setVisibility(View.VISIBLE);
                            ll_kt.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // Each row of the result list shows one entry of dntjRes's list
                            // through the item_cuowu layout, built with the application context.
                            listView.setAdapter(
                                    new CommonAdapter<DntjRes.ArrBean.ListBean>
                                            (
                                                    BaseApplication.getContext(),
                                                    dntjRes.getArr().getList(),
                                                    R.layout.item_cuowu
                                            ) {


                                    @Override
                                    public void convert(ViewHolder holder, DntjRes.ArrBean.ListBean item) {

                                        // Each row shows the question title and a mark from the
                                        // item's status.
                                        holder.setText(R.id.title, item.getTitle());
                                        ImageView imageView = (ImageView) holder.getView(R.id.dui);
                                        // Status 0 shows the cuo image and 1 the gou image; any
                                        // other value sets no image in this call.
                                        if (item.getStatus() == 0) {
                                            imageView.setImageResource(R.mipmap.cuo);
                                        } else if (item.getStatus() == 1) {
                                            imageView.setImageResource(R.mipmap.gou);
                                        }
                                    }


                                });


                        } else {
                            // A rejected submit shows the server's err text and closes the screen
                            // one second later, leaving the toast time to be read.
                            ToastUtils.show(dntjRes.getErr());
                            HANDLER.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },1000);

                        }
                    }
                });
            }
        });


        // Insertion order sets the page index: view1 is index 0 and view12 is index 11, which the
        // absolute setCurrentItem targets above rely on.
        viewList.add(view1);
        viewList.add(view2);    //将要分页显示的View装入数组中
        viewList.add(view3);
        viewList.add(view4);
        viewList.add(view5);
        viewList.add(view6);
        viewList.add(view7);
        viewList.add(view8);
        viewList.add(view9);
        viewList.add(view10);

        viewList.add(view11);
        viewList.add(view12);
        // DatiAdapter receives the ordered page list and this activity.
        DatiAdapter pagerAdapter = new DatiAdapter(viewList, this);
        viewpager.setAdapter(pagerAdapter);
        // Passing true to setPageTransformer reverses the drawing order of pages while
        // ScaleTransformer animates swipes.
        viewpager.setPageTransformer(true, new ScaleTransformer());

    }

    /**
     * True only after a response with both flags equal to 1 has been parsed. Every answer listener
     * checks it before reading res.
     */
    private boolean examReady() {
        return res != null && res.getIs_login() == 1 && res.getStatus() == 1;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
