/*
 * Pages through a questionnaire: one page per question in data, then a completion page, then a
 * result page. Tapping an option on a question page posts the answer with the current resultId;
 * the server's reply replaces resultId and moves the pager on, so later answers and the final
 * result request all send the id from the latest reply. The completion page shows a label chosen
 * by index and either opens a report screen for two specific evaluation ids or advances to the
 * result page, which fetches and shows the saved result text.
 */
package com.telrebex.zkt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.MedicalExaminationReportActivity;
import com.telrebex.zkt.activity.MySpecialtyListActivity;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.evaluate.EvaluateModel;
import com.telrebex.zkt.http.model.evaluate.EvaluatePageBean;
import com.telrebex.zkt.http.model.evaluate.EvaluatePageResult;
import com.telrebex.zkt.http.model.evaluate.NewSaveEvaluateBean;
import com.telrebex.zkt.http.model.evaluate.NewSaveEvaluateResult;
import com.telrebex.zkt.http.model.evaluate.OptionModel;
import com.telrebex.zkt.http.model.evaluate.SaveEvaluateBean;
import com.telrebex.zkt.model.EvaluateScore;
import com.telrebex.zkt.widget.NoScrollViewPager;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.holder.CustomPeakHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EvaluateAdapter extends PagerAdapter {

    private Context context;
    private List<EvaluateModel> data;
    private List<EvaluateScore> scores;
    /**
     * Holds the latest result returned to the result page.
     */
    private SaveEvaluateBean result;
    private NoScrollViewPager pager;
    private String id;
    /**
     * Empty until the first answer is saved; each saveEvaluatePage reply overwrites it.
     */
    private String resultId = "";

    private TextView label;
    /**
     * Selects the completion label from labels, so it must lie within 0..4.
     */
    private int index;
    private String[] labels = new String[]{"测评结果己保存到【我的】页面中的【考生测评报告】", "测评结果己保存到【我的】页面中的【考生测评报告】", "测评结果己保存到【我的】页面中的【考生测评报告】", "测评结果己保存到【我的】页面中的【专业受限报告】", "测评结果己保存到【我的】页面中的【考生意向专业】"};

    /**
     * rightText becomes the label field; pager is advanced by answer callbacks and the completion
     * button.
     */
    public EvaluateAdapter(List<EvaluateModel> data, Context context, NoScrollViewPager pager, String id, TextView rightText, int index) {
        this.data = data;
        this.context = context;
        scores = new ArrayList<>();
        this.pager = pager;
        this.id = id;

        label = rightText;
        this.index = index;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Two extra pages follow the questions; with no data there are no pages at all, so
        // instantiateItem never reads a null list.
        return data == null ? 0 : data.size() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item;
        // Question pages come first and use their position as the question index.
        if (position < data.size()) {
            item = LayoutInflater.from(context).inflate(R.layout.item_evaluate, container, false);
            initView(item, data.get(position), position);
        } else {
            if (position == data.size()) {
                item = LayoutInflater.from(context).inflate(R.layout.item_evaluate_last, container, false);
                Collections.sort(scores);
                StringBuilder builder = new StringBuilder();
                for(EvaluateScore evaluateScore : scores){
                    builder.append(evaluateScore.getName());
                }
                ((TextView)item.findViewById(R.id.item_evaluate_last_label)).setText(labels[index]);
                // The button depends on id: each of the two fixed ids opens its own report screen,
                // and any other id moves to the next page, the result page.
                item.findViewById(R.id.item_evaluate_last_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if("0000000004".equals(id)){
                            ((BaseActivity)context).readyGo(MedicalExaminationReportActivity.class);
                        }else{
                            if("0000000005".equals(id)) ((BaseActivity)context).readyGo(MySpecialtyListActivity.class);
                            else pager.setCurrentItem(position + 1);
                        }
                    }
                });
            } else {
                item = LayoutInflater.from(context).inflate(R.layout.layout_evaluate_result, container, false);
                final View view = item;
                // Each time the result page is instantiated it requests the saved result for id
                // and the latest resultId, and fills the view when the reply arrives.
                BaseCallback<NewSaveEvaluateResult> callback = new BaseCallback<NewSaveEvaluateResult>((BaseActivity) context, context, NewSaveEvaluateResult.class, true) {
                    @Override
                    protected void onResult(NewSaveEvaluateResult saveEvaluateResult) {
                        result = saveEvaluateResult.data.results;
                        if (result != null) {
                            // The optional mddCsck line goes above mdaCpsm; if the combined text
                            // is empty a fixed failure message is shown instead, and a null result
                            // leaves the layout's text unchanged.
                            String resultStr = (TextUtils.isEmpty(result.mddCsck) ? "" : result.mddCsck + "\r\n") + result.mdaCpsm;
                            ((TextView) view.findViewById(R.id.layout_evaluate_result_content)).setText(TextUtils.isEmpty(resultStr) ? "测试结果提交失败" : resultStr);
                        }
                    }
                };
                HttpService.newSaveEvalResult((BaseActivity) context, context, callback, id, resultId);
            }
        }
        if (position < data.size()) {

        } else {

        }

        // The view itself is the page key, which isViewFromObject compares by identity.
        container.addView(item);

        return item;
    }

    private void initView(View item, final EvaluateModel evaluateModel, final int pagePosition) {
        // Each question page holds its own vertical list of options, with a header row showing the
        // question and its number.
        RecyclerView list = (RecyclerView) item.findViewById(R.id.item_evaluate_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        DefaultAdapter<OptionModel> adapter = new DefaultAdapter<>(context, evaluateModel.optList, R.layout.item_option, new DefaultAdapterViewListener<OptionModel>() {
            @Override
            public CustomHolder getBodyHolder(Context context, List<OptionModel> lists, int itemID) {
                return new CustomHolder<OptionModel>(context, lists, itemID) {
                    @Override
                    public void initView(final int position, final List<OptionModel> datas, Context context) {
                        // Options are lettered from their list position: 65 is 'A', so position 2
                        // shows 'C'.
                        holderHelper.setText(R.id.item_option_label, ((char) (position + 65)) + " " + datas.get(position).mdcXxmc);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) hasRight = true;
                                // The pager advances only in the save callback's onResult, not on
                                // the tap itself.
                                uploadScore(evaluateModel, datas.get(position), pagePosition);
                            }
                        });
                    }
                };
            }
        });
        adapter.addHead(new CustomPeakHolder(null, LayoutInflater.from(context).inflate(R.layout.header_evaluate, list, false)) {
            @Override
            public void initView(int position, Context context) {
                holderHelper.setText(R.id.header_evaluate_content, evaluateModel.mdbWtmc);
                String current;
                // Pads single-digit numbers to two digits: page index 4 shows 05, page index 9
                // shows 10.
                if (pagePosition > 8) current = String.valueOf(pagePosition + 1);
                else {
                    current = "0" + String.valueOf(pagePosition + 1);
                }
                holderHelper.setText(R.id.header_evaluate_current, "第" + current + "题");
                // The total uses the same padding: seven questions show 07, twelve show 12.
                holderHelper.setText(R.id.header_evaluate_count, "共" + (data.size() > 9 ? data.size() : ("0" + data.size())) + "题");
            }
        });
        list.setAdapter(adapter);
        list.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, context.getResources().getDimensionPixelSize(R.dimen.qb_px_20), Color.WHITE));
    }

    private void uploadScore(EvaluateModel evaluateModel, OptionModel optionModel, final int pagePosition) {
        HttpService.saveEvaluatePage((BaseActivity) context, context, resultId, this.id, evaluateModel.mdbWtid, optionModel.mdcXxdf, optionModel.mdcXxgj, new BaseCallback<EvaluatePageResult>((BaseActivity) context, context, EvaluatePageResult.class) {
            @Override
            protected void onResult(EvaluatePageResult evaluatePageResult) {
                // Adopts the id returned by the server so the next answer and the result request
                // send it.
                resultId = evaluatePageResult.data.dabMsid;
                pager.setCurrentItem(pagePosition + 1);
            }
        });
    }

    /**
     * Tallies scores by the option's mdcXxgj name and advances the pager: choosing options named X
     * worth 2 and later 3 leaves one entry X with 5. mdcXxdf must parse as an integer or parseInt
     * throws.
     */
    private void recordScore(OptionModel optionModel, int pagePosition) {
        pager.setCurrentItem(pagePosition + 1);
        // An empty list skips the search and adds the first entry directly; otherwise a matching
        // name is updated in place and the method returns, and only an unmatched name is appended.
        if (scores.size() != 0) {
            for (int i = 0; i < scores.size(); i++) {
                if (scores.get(i).getName().equals(optionModel.mdcXxgj)) {
                    scores.get(i).setScore(scores.get(i).getScore() + Integer.parseInt(optionModel.mdcXxdf));
                    return;
                }
            }
            scores.add(new EvaluateScore(optionModel.mdcXxgj, Integer.parseInt(optionModel.mdcXxdf)));
        } else {
            scores.add(new EvaluateScore(optionModel.mdcXxgj, Integer.parseInt(optionModel.mdcXxdf)));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added to the container.
        container.removeView((View) object);
    }
}
