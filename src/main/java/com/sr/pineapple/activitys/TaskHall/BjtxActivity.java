/*
 * Runs a withdrawal screen. initData clears the two parallel lists, data (row labels) and UserId
 * (ids to submit), and starts two requests at once. initCard fills in the bank-card details, may
 * add the card as a row, and sets the face-check flag. initZfb adds one row per Alipay account.
 * Each response is dropped if a newer reload has started since. The user highlights one row and
 * confirms. Confirming either opens face recognition (request 102) or posts the password, SMS code
 * and the chosen row's id. A successful face check reloads the whole screen.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.FaceRecognitionActivity;
import com.sr.pineapple.activitys.Me.ZhifubaoActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ZfbRes;
import com.sr.pineapple.bean.shouye.BjtxRes;
import com.sr.pineapple.bean.shouye.QrRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.CountdownView;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class BjtxActivity extends CommonActivity {

    /**
     * yh, name, kh and bj show the bank name, holder name, card number and tx_text once initCard
     * succeeds; zhifubao only opens ZhifubaoActivity.
     */
    private TextView zhifubao, yh, name, kh, bj;
    private EditText pwd;
    private Button queren;
    private TextView ck;
    private ListView listView;
    private CountdownView btn_mobile_send;
    private EditText et_verify;
    private CommonAdapter adapter;
    /**
     * Row labels shown by the adapter. Each add here is paired with an add to UserId, so index i
     * in both lists refers to the same account.
     */
    List<String> data = new ArrayList<>();
    /**
     * Ids sent as gathering_id, in the same order as data: "0" for the bank card, the server id
     * for each Alipay account.
     */
    List<String> UserId = new ArrayList<>();
    /**
     * Last successful withdrawal-info response, replaced on every initCard success.
     */
    private BjtxRes res;
    /**
     * Index of the selected row, whose UserId is sent as gathering_id on submit. It starts at 0,
     * so the first row shows as selected before any tap.
     */
    private int selectedIndex;
    //人脸识别
    private boolean isVerifyFace = false;
    /**
     * Loading overlay, shown only while a submit request is in flight.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /** Counts reloads; a response from an older reload is ignored. */
    private int loadGeneration;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bjtx;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.yongjin_title;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        zhifubao = findViewById(R.id.zhifubao);
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ZhifubaoActivity.class);
            }
        });
        yh = findViewById(R.id.yh);
        name = findViewById(R.id.name);
        kh = findViewById(R.id.kh);
        bj = findViewById(R.id.bj);
        pwd = findViewById(R.id.pwd);
        et_verify = findViewById(R.id.et_verify);
        queren = findViewById(R.id.queren);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isVerifyFace is set by initCard from autonym_check; while it is true, no
                // withdrawal is posted and the button only starts the face check.
                if (isVerifyFace) {
                    Intent intent = new Intent(BjtxActivity.this, FaceRecognitionActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 102);
                } else {
                    // Submits the withdrawal with post_type "save". gathering_id comes from the
                    // highlighted row: with rows [alipayA, bank] and selectedIndex 1 it is "0".
                    // When the list is still empty it is null.
                    OkGo.<String>post(Authority.URL + "m=User&c=MemberLog&a=Withdrawal2")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("key", Authority.key())
                            .params("post_type", "save")
                            .params("pwd", pwd.getText().toString())
                            .params("sms_code", et_verify.getText().toString())
                            .params("gathering_id", selectedIndex < UserId.size() ? UserId.get(selectedIndex) : null)
                            .execute(new StringCallback() {
                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    mStatusManager.showLoading(BjtxActivity.this);
                                }

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("确认---" + s.toString());
                                    QrRes res = new Gson().fromJson(s, QrRes.class);
                                    // Both is_login and status must be 1 for a success. The server
                                    // can still report autonym_check "1" here, and then the face
                                    // check starts instead of the screen closing.
                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                        if ("1".equals(res.getArr().getAutonym_check())) {
                                            Intent intent = new Intent(BjtxActivity.this, FaceRecognitionActivity.class);
                                            intent.putExtra("type", 1);
                                            startActivityForResult(intent, 102);
                                        } else {
                                            // The screen closes one second later, so the toast
                                            // below is still shown before the activity finishes.
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 1000);
                                        }
                                        // The server's err text is shown on success and on failure
                                        // alike.
                                        ToastUtils.show(res.getErr());
                                    } else {
                                        ToastUtils.show(res.getErr());
                                    }
                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    // The overlay is dismissed one second after the request ends,
                                    // not at once.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mStatusManager.cancel();
                                        }
                                    }, 1000);
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // The same delayed dismissal as in onAfter, run again on an
                                    // error.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mStatusManager.cancel();
                                        }
                                    }, 1000);
                                }
                            });
                }
            }
        });
        ck = findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BjtxActivity.this, TxmxActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        btn_mobile_send = findViewById(R.id.btn_mobile_send);
        btn_mobile_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes out only when isFastClick() returns true. Otherwise the
                // countdown is reset and the button is disabled.
                if (ButtonUtil.isFastClick()) {
                    OkGo.<String>post(Authority.URL + "m=User&c=MemberLog&a=Withdrawal2")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("key", Authority.key())
                            .params("post_type", "sms_code")
                            .execute(new DialogCallback(BjtxActivity.this) {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("验证码---" + s);
                                    QrRes res = new Gson().fromJson(s, QrRes.class);
                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                        ToastUtils.show(res.getErr());
                                    } else {
                                        ToastUtils.show(res.getErr());
                                        // A failed send resets the countdown so the user can ask
                                        // for a code again.
                                        btn_mobile_send.resetState();
                                    }
                                }
                            });
                } else {
                    // The button stays disabled after this branch; nothing in this class enables
                    // it again.
                    ToastUtils.show("请1分钟后再试");
                    btn_mobile_send.setEnabled(false);
                    btn_mobile_send.resetState();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Both lists are cleared together so they stay aligned before either response adds rows.
        data.clear();
        UserId.clear();
        // Bumping the counter before starting means any callback still pending from an earlier
        // load sees a different generation and returns without touching the lists.
        loadGeneration++;
        // The two requests run at the same time. Row order depends on which response arrives
        // first.
        initZfb();
        initCard();
        LogUtil.e("dada--->>" + data);
    }

    private void initCard() {
        // Captures the generation this request belongs to, for the check in onSuccess.
        final int generation = loadGeneration;
        OkGo.<String>post(Authority.URL + "m=User&c=MemberLog&a=Withdrawal2")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        LogUtil.e("本金提现---" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, BjtxRes.class);
                        // Nothing on screen changes unless both is_login and status are 1.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            yh.setText(res.getArr().getBank().getBank_name());
                            name.setText(res.getArr().getBank().getReal_name());
                            kh.setText(res.getArr().getBank().getCard());
                            bj.setText(res.getArr().getTx_text());

                            // autonym_check "1" turns the confirm button into a face-check prompt.
                            // Any other value restores the normal label and clears the flag.
                            if ("1".equals(res.getArr().getAutonym_check())) {
                                ToastUtils.show("请先完成实人校验");
                                queren.setText("请先完成实人校验");
                                isVerifyFace = true;
                            } else {
                                queren.setText("确认");
                                isVerifyFace = false;
                            }

                            // When bank_tx_status is 0, the bank card is left out of the list.
                            // Otherwise it is added with id "0".
                            if (res.getArr().getBank_tx_status() == 0) {
                                // The label is bank_name, real_name and card joined by single
                                // spaces. The lists were cleared in initData, so the card is
                                // simply absent in this branch.
                                data.remove(res.getArr().getBank().getBank_name() + " " + res.getArr().getBank().getReal_name() + " " + res.getArr().getBank().getCard());
                            } else {
                                // Added with the id "0". Because the Alipay rows may arrive first,
                                // the card can end up at any index, for example rows [alipayA,
                                // alipayB, bank] with UserId [idA, idB, "0"].
                                data.add(res.getArr().getBank().getBank_name() + " " + res.getArr().getBank().getReal_name() + " " + res.getArr().getBank().getCard());
                                UserId.add("0");
                            }
                            // Refreshes the list after the rows have been added, creating the
                            // adapter on the first call.
                            initAdapter();
                        }

                    }
                });
    }

    private void initAdapter() {
        // The adapter is built once, over the data list itself. Later calls only need
        // notifyDataSetChanged, since rows are added to that same list.
        if (adapter == null) {
            adapter = new CommonAdapter<String>(BaseApplication.getContext(), data, R.layout.item_withrw) {
                @Override
                public void convert(final ViewHolder holder, String s) {
                    holder.setText(R.id.zh, s);

                    ImageView view = (ImageView) holder.getView(R.id.selected_img);
                    // Only the row at selectedIndex gets the chosen icon. Every other row gets the
                    // unchosen icon, so exactly one row is marked while the list is long enough.
                    if (selectedIndex == holder.getPosition()) {
                        view.setImageResource(R.mipmap.cancel_choose);
                    } else {
                        view.setImageResource(R.mipmap.cancel_no);
                    }


                    holder.setOnClickListener(R.id.bianji, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The highlighted row is the account that gets submitted.
                            selectedIndex = holder.getPosition();
                            // Redraws every row so the icon moves to the newly tapped row.
                            notifyDataSetChanged();
                            // The tapped row always exists, so this lookup reads the id of that
                            // row.
                            LogUtil.e("data--->>" + UserId.get(selectedIndex));
                        }
                    });

                }
            };
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initZfb() {
        final int generation = loadGeneration;
        // Fetches the user's Alipay accounts. These become rows alongside the bank card.
        OkGo.<String>post(Authority.URL + "m=user&c=MemberLog&a=getAlipayList")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        LogUtil.e("支付宝号列表---" + s);
                        ZfbRes res = GsonFactory.getSingletonGson().fromJson(s, ZfbRes.class);
                        // This endpoint reports success with status 0, unlike the withdrawal-info
                        // endpoint, which needs status 1.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            if (res.getArr() != null) {
                                for (int i = 0; i < res.getArr().size(); i++) {
                                    // The label is name and account joined by two spaces. The
                                    // matching server id goes into UserId at the same index.
                                    data.add(res.getArr().get(i).getName() + "  " + res.getArr().get(i).getAccount());
                                    UserId.add(res.getArr().get(i).getId());

                                }
                                // The list is refreshed only when arr is present; a null arr
                                // leaves the rows unchanged.
                                initAdapter();
                            }
                        }

                    }
                });
    }

    /**
     * Removes repeated strings in place, keeping each first occurrence in its original order, and
     * returns the same list: [a, b, a, c] becomes [a, b, c].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the screen comes back from the background, so account changes made in
        // ZhifubaoActivity show up.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 is the face check started from either confirm path. Reloading makes initCard
        // read autonym_check again and update the button and flag.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            initData();
            ToastUtils.show("人脸验证成功");
        }
    }
}
