/*
 * Shows one college's introduction. The college ID comes from the fragment arguments, the
 * college's details are requested once the view is set up, and both this fragment's views and the
 * host activity's header are filled from the reply. onCreate stores the ID; initViewAndData passes
 * it to HttpService.getCollegeDetail, and all filling happens inside the callback's onResult. That
 * callback keeps copies of some shown strings in fields for the link click listeners, and builds
 * the tappable label row through initWrap. The host has to be a CollegeDetailActivity, because
 * onResult casts getActivity() to that class.
 */
package com.telrebex.zkt.fragment.college;

import am.widget.wraplayout.WrapLayout;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeDetailActivity;
import com.telrebex.zkt.activity.MyWebActivity;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.fragment.BaseFragment;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.college.CollegeDetailBean;
import com.telrebex.zkt.http.model.college.CollegeDetailResult;
import com.telrebex.zkt.http.model.college.CollegeTypeModel;
import com.telrebex.zkt.util.UserUtil;
import com.telrebex.zkt.util.click.ClickProxy;

import java.util.List;

/**
 * @goal 院校介绍
 */
public class CollegeIntroduceFragment extends BaseFragment {
    @Bind(R.id.fragment_college_introduce_des) TextView des;
    @Bind(R.id.fragment_college_introduce_label_1) TextView year;
    @Bind(R.id.fragment_college_introduce_label_2) TextView label2;
    @Bind(R.id.fragment_college_introduce_label_3) TextView area;
    @Bind(R.id.fragment_college_introduce_label_4) TextView type;
    @Bind(R.id.fragment_college_introduce_label_5) TextView level;
    @Bind(R.id.fragment_college_introduce_wrap) WrapLayout wrapLayout;
    @Bind(R.id.fragment_college_introduce_contact) LinearLayout contact;
    @Bind(R.id.fragment_college_introduce_important_subjects)
    TextView importantSubjects;
    @Bind(R.id.fragment_college_introduce_important_lab)
    TextView importantLab;
    @Bind(R.id.fragment_college_introduce_best_subjects)
    TextView bestSubjects;
    @Bind(R.id.fragment_college_introduce_video_layout)LinearLayout videoLayout;
    @Bind(R.id.header_specialty_list_image)
    RoundedImageView videoImage;
    @Bind(R.id.header_specialty_list_title)
    TextView videoTitle;
    @Bind(R.id.header_specialty_list_des) TextView videoDes;
    @Bind(R.id.header_specialty_list_class_count)
    TextView videoCount;
    @Bind(R.id.header_specialty_list_view_times)
    TextView videoTimes;
    @Bind(R.id.item_class_room_vip) ImageView vipView;
    @Bind(R.id.fragment_college_introduce_tel) TextView tel;
    @Bind(R.id.fragment_college_introduce_net) TextView net;
    @Bind(R.id.fragment_college_introduce_school)
    TextView school;
    /**
     * ID sent with the detail request. It stays null when the fragment was created without
     * arguments.
     */
    private String univId;

    /**
     * Copies of the text shown in school, net and tel. The school and net click listeners read
     * strschool and strnet at click time, so they open the values from the latest reply.
     */
    private String strschool,strnet,strtel;

    /**
     * Stores univId under "key.college.id", the same key onCreate reads back. A null univId is
     * stored as it is.
     */
    public static CollegeIntroduceFragment newInstance(String univId) {

        Bundle args = new Bundle();
        args.putString("key.college.id", univId);
        CollegeIntroduceFragment fragment = new CollegeIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, univId stays null and is still passed to the request.
        if (getArguments() != null) {
            univId = getArguments().getString("key.college.id");
        }
    }

    /**
     * Layout inflated for this fragment. It has to contain every ID bound by the fields above.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_college_introduce;
    }

    /**
     * The event and visibility callbacks are overridden with empty bodies; loading happens only
     * through initViewAndData.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void initViewAndData() {
        // Both casts need the host to be a BaseActivity. The reply is handled in onResult, which
        // reads only fields of collegeDetailResult.data.
        HttpService.getCollegeDetail((BaseActivity) getActivity(), this,
                new BaseCallback<CollegeDetailResult>((BaseActivity) getActivity(), this, CollegeDetailResult.class) {
            // onResult first pushes the header values to the host CollegeDetailActivity. It then
            // sets the flag text, the detail labels, the link listeners, the text blocks, the
            // label row and the video card, in that order. For the follow count, an empty or null
            // followConut becomes 0; any other value is parsed with Integer.parseInt, which throws
            // NumberFormatException on non-numeric text.
            @Override
            protected void onResult(final CollegeDetailResult collegeDetailResult) {
                ((CollegeDetailActivity) getActivity())
                        .setLogo(collegeDetailResult.data.maaLogo);
                ((CollegeDetailActivity) getActivity())
                        .setName(collegeDetailResult.data.maaName);
                ((CollegeDetailActivity) getActivity())
                        .setType(collegeDetailResult.data.maaYxlb);
                ((CollegeDetailActivity) getActivity())
                        .setFollow(collegeDetailResult.data.isFollow);
                ((CollegeDetailActivity) getActivity())
                        .setFollowNumber(TextUtils.isEmpty(collegeDetailResult.data.followConut) ? 0 : Integer.parseInt(collegeDetailResult.data.followConut));
                ((CollegeDetailActivity) getActivity())
                        .setVrUrl(collegeDetailResult.data.maaVaru);
                // Builds the flag line from fields equal to "1", separated by tabs. maaTsyl wins
                // over maaTsyb, and maaXkyl counts only when neither of them is "1". For example,
                // maaTsyl="1", maaTeyy="1" and maaSfzy="1" give "双一流院校A\t211\t卓越". Only the
                // maaSfzy entry gets no trailing tab.
                StringBuilder stringBuilder = new StringBuilder();
                if ("1".equals(collegeDetailResult.data.maaTsyl) || "1".equals(collegeDetailResult.data.maaTsyb)) {
                    if ("1".equals(collegeDetailResult.data.maaTsyl)){
                        stringBuilder.append("双一流院校A");
                    } else if ("1".equals(collegeDetailResult.data.maaTsyb)) {
                        stringBuilder.append("双一流院校B");
                    }
                    stringBuilder.append("\t");
                } else if ("1".equals(collegeDetailResult.data.maaXkyl)) {
                    stringBuilder.append("双一流学科");
                    stringBuilder.append("\t");
                }
                if ("1".equals(collegeDetailResult.data.maaTjbw)) {
                    stringBuilder.append("985").append("\t");
                }
                if ("1".equals(collegeDetailResult.data.maaTeyy)) {
                    stringBuilder.append("211").append("\t");
                }
                if ("1".equals(collegeDetailResult.data.maaXtey)) {
                    stringBuilder.append("小211").append("\t");
                }
                if ("1".equals(collegeDetailResult.data.maaSfzy)) {
                    stringBuilder.append("卓越");
                }
                // When no field matched, setFlag is skipped and the activity's flag text is left
                // as it was.
                if (stringBuilder.length() > 0) {
                    ((CollegeDetailActivity) getActivity())
                            .setFlag(stringBuilder.toString());
                }

                year.setText(collegeDetailResult.data.maaCjsj);
                label2.setText(collegeDetailResult.data.maaBxxz);
                area.setText(collegeDetailResult.data.maaSsdq);
                type.setText(collegeDetailResult.data.maaYxlb);
                // maaBktf takes precedence, so level shows 本科 when both fields are "1". When
                // neither is "1", an empty string clears any earlier text.
                if ("1".equals(collegeDetailResult.data.maaBktf)) {
                    level.setText("本科");
                } else if ("1".equals(collegeDetailResult.data.maaZktf)) {
                    level.setText("专科");
                } else {
                    level.setText("");
                }
                des.setText(collegeDetailResult.data.maaXxgk);
                school.setText(collegeDetailResult.data.maaGfwz);
                net.setText(collegeDetailResult.data.maaZswz);
                tel.setText(collegeDetailResult.data.maaLxdh);
                strschool=collegeDetailResult.data.maaGfwz;
                strnet=collegeDetailResult.data.maaZswz;
                strtel=collegeDetailResult.data.maaLxdh;


                // Both link listeners open MyWebActivity. They pass the stored field under
                // "key.web.url" and a fixed title under "key.web.title".
                school.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("key.web.url",strschool);
                        bundle.putString("key.web.title","招考通 ");
                        readyGo(MyWebActivity.class,bundle);
                    }
                });
                net.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("key.web.url",strnet);
                        bundle.putString("key.web.title","招考通 ");
                        readyGo(MyWebActivity.class,bundle);
                    }
                });


                // The regex replaces a leading or a trailing run of whitespace with a single
                // newline. For example, "  A B \t" becomes "\nA B\n". Inner spaces stay, and text
                // with no whitespace at either edge is unchanged.
                importantSubjects.setText(collegeDetailResult.data.maaZdxk
                        .replaceAll("^\\s+|\\s+$", "\n"));
                importantLab.setText(collegeDetailResult.data.maaZdsy
                        .replaceAll("^\\s+|\\s+$", "\n"));
                bestSubjects.setText(collegeDetailResult.data.maaYlxk
                        .replaceAll("^\\s+|\\s+$", "\n"));
                // Appends one label to wrapLayout for each CollegeTypeModel in mbeList.
                initWrap(collegeDetailResult.data.mbeList);
                // A null meaInfo hides both the video card and the VIP badge. Otherwise the card
                // is made visible and filled in.
                if (collegeDetailResult.data.meaInfo != null) {
                    videoLayout.setVisibility(View.VISIBLE);
                    videoTitle.setText(collegeDetailResult.data.meaInfo.meaName);
                    videoDes.setText(collegeDetailResult.data.meaInfo.meaSpjs);
                    // class_count is a format string resource, filled here with period.
                    videoCount.setText(getString(R.string.class_count, collegeDetailResult
                            .data.meaInfo.period));
                    videoTimes.setText(collegeDetailResult.data.meaInfo.meaLlsl);
                    vipView.setVisibility("1".equals(collegeDetailResult.data.meaInfo.meaVips)
                            ? View.VISIBLE : View.GONE);
                    // Glide loads meaSlph into videoImage and shows the launcher icon if the load
                    // fails.
                    Glide.with(getContext()).load(collegeDetailResult.data.meaInfo.meaSlph)
                            .error(R.mipmap.ic_launcher)
                            .into(videoImage);
                } else {
                    vipView.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);

                }


                // The listener is attached even when the card is hidden, so it checks meaInfo for
                // null again. A non-VIP user tapping a video whose meaVips is "1" gets the VIP
                // dialog. Otherwise VideoDetailActivity opens with meaMsid under "key.video.id".
                videoLayout.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (collegeDetailResult.data.meaInfo != null) {
                            if (!getApp().isVip() && "1".equals(collegeDetailResult
                                    .data.meaInfo.meaVips)) {
                                UserUtil.showVipDialog(getContext());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("key.video.id", collegeDetailResult
                                        .data.meaInfo.meaMsid);
                                readyGo(VideoDetailActivity.class, bundle);
                            }
                        }
                    }
                }));
            }
        }, univId);
    }

    /**
     * Inflates one item_college_wrap view per element and adds it to wrapLayout, without removing
     * views that are already there. Elements with isExist "1" get the titleText color and the
     * black-bordered background; all others get the gray color and gray-bordered background.
     */
    private void initWrap(List<CollegeTypeModel> list) {
        for (CollegeTypeModel collegeTypeModel : list) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_college_wrap, null);
            TextView label = (TextView) view.findViewById(R.id.item_college_wrap_label);
            label.setText(collegeTypeModel.mbeMbcn);
            label.setTextColor(ContextCompat.getColor(getContext(),
                    "1".equals(collegeTypeModel.isExist) ? R.color.titleText : R.color.label_gray));
            label.setBackgroundResource("1".equals(collegeTypeModel.isExist) ? R.drawable
                    .bg_white_bolder_black_radius : R.drawable.bg_white_bolder_gray_radius);
            // The click handler reads the model back from the tapped view's tag rather than from
            // the loop.
            label.setTag(collegeTypeModel);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CollegeTypeModel tag = (CollegeTypeModel) view.getTag();
                    // Navigation to SpecialtyActivity happens only when mbeMbci is non-empty and
                    // isExist is "1", so taps on gray labels do nothing.
                    if (!TextUtils.isEmpty(tag.mbeMbci)
                            && "1".equals(tag.isExist)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key.specialty.id", tag.mbeMbci);
                        readyGo(SpecialtyActivity.class, bundle);
                    }
                }
            });
            wrapLayout.addView(view);
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Returns no view as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
