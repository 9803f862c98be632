/*
 * Draws a one-week timetable. After the first layout pass it asks CfsSchoolTimetableGetController
 * for the timetable, and onSuccess stores the seven days in mDataList and calls updateView.
 * updateView writes the month and day numbers into the header and adds a time label for each
 * period to the left column. It then adds one cell per course to each day's column and places plus
 * markers on the root layout where row and column lines cross. Sizes come from views that are
 * already laid out (the month cell and mLlWidth), which is why the request is posted rather than
 * sent at once. Views are bound in onCreateView and unbound in onDestroyView, where the request is
 * also cancelled.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.CfsSchoolTimetableGet;
import com.quavora.teacher.bean.Course;
import com.quavora.teacher.bean.TimeTable;
import com.quavora.teacher.controller.CfsSchoolTimetableGetController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.util.RandomUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import java.util.ArrayList;

/**
 * 课程表 Fragment
 */
public class CourseTableFragment extends BaseAbsFragment implements ApiCallBack<CfsSchoolTimetableGet> {
    @Bind(R.id.tv_month)
    TextView mTvMonth;//表格左上角第一个textView  月份
    @Bind(R.id.ll_column0)
    LinearLayout mLlColumn0;//左数第一列容器   上课时间
    @Bind(R.id.tv_day_w1)
    TextView mTvDayW1;//第一列 第一个textView 星期1
    @Bind(R.id.ll_column1)
    LinearLayout mLlColumn1;//左数第二列容器   星期1一天的所有课
    @Bind(R.id.tv_day_w2)
    TextView mTvDayW2;//第二列 第一个textView 星期2
    @Bind(R.id.ll_column2)
    LinearLayout mLlColumn2;//左数第三列容器   星期2一天的所有课
    @Bind(R.id.tv_day_w3)
    TextView mTvDayW3;//第三列 第一个textView 星期3
    @Bind(R.id.ll_column3)
    LinearLayout mLlColumn3;//左数第四列容器   星期3一天的所有课
    @Bind(R.id.tv_day_w4)
    TextView mTvDayW4;//第四列 第一个textView 星期4
    @Bind(R.id.ll_column4)
    LinearLayout mLlColumn4;//左数第五列容器   星期4一天的所有课
    @Bind(R.id.tv_day_w5)
    TextView mTvDayW5;//第五列 第一个textView 星期5
    @Bind(R.id.ll_column5)
    LinearLayout mLlColumn5;//左数第六列容器   星期5一天的所有课
    @Bind(R.id.tv_day_w6)
    TextView mTvDayW6;//第六列 第一个textView 星期6
    @Bind(R.id.ll_column6)
    LinearLayout mLlColumn6;//左数第七列容器   星期6一天的所有课
    @Bind(R.id.tv_day_w7)
    TextView mTvDayW7;//第七列 第一个textView 星期7
    @Bind(R.id.ll_column7)
    LinearLayout mLlColumn7;//左数第八列容器   星期7一天的所有课
    @Bind(R.id.ll_width)
    LinearLayout mLlWidth;//用来计算每一列的宽度
    @Bind(R.id.rl_root_view)
    RelativeLayout mRlRootView;//课程表根部容器

    private ArrayList<TimeTable> mDataList = new ArrayList<>();//存放网络请求结果的数组
    private CfsSchoolTimetableGetController mTimeTableGetController;

    private ArrayList<TextView> mDayViews = new ArrayList<>();//存放周几的textView的数组
    private ArrayList<LinearLayout> mLlClasses = new ArrayList<>();//存放每一天课的容器数组
    private ArrayList<Integer> mClassBgList = new ArrayList<>();//存放每一节课背景数组
    private int mClassNum;//上课的数量
    private int mClassHeight;//一节课的高度
    private int mClassWidth;//一列的宽度

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_course_table;
    }

    /**
     * Takes no arguments; everything shown comes from the request.
     */
    public static CourseTableFragment newInstance() {
        return new CourseTableFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * initialization view
     */
    private void setUpViewComponent() {
        // Created once per fragment instance; a recreated view asks for the timetable again.
        if (mTimeTableGetController == null) {
            mTimeTableGetController = new CfsSchoolTimetableGetController();
            mTimeTableGetController.setApiCallBack(this);
        }
        // updateView reads laid-out widths, so the request waits until the first layout is done.
        mRlRootView.post(new Runnable() {
            @Override
            public void run() {
                mTimeTableGetController.setParams("");
            }
        });
        // Order matters here: position i is day i+1, matching the order in mDataList. A recreated
        // view replaces the views of the last one.
        mDayViews.clear();
        mLlClasses.clear();
        mClassBgList.clear();
        mDayViews.add(mTvDayW1);
        mDayViews.add(mTvDayW2);
        mDayViews.add(mTvDayW3);
        mDayViews.add(mTvDayW4);
        mDayViews.add(mTvDayW5);
        mDayViews.add(mTvDayW6);
        mDayViews.add(mTvDayW7);

        mLlClasses.add(mLlColumn1);
        mLlClasses.add(mLlColumn2);
        mLlClasses.add(mLlColumn3);
        mLlClasses.add(mLlColumn4);
        mLlClasses.add(mLlColumn5);
        mLlClasses.add(mLlColumn6);
        mLlClasses.add(mLlColumn7);

        mClassBgList.add(R.drawable.shape_course_bg_corlor0);
        mClassBgList.add(R.drawable.shape_course_bg_corlor1);
        mClassBgList.add(R.drawable.shape_course_bg_corlor2);
        mClassBgList.add(R.drawable.shape_course_bg_corlor3);
        mClassBgList.add(R.drawable.shape_course_bg_corlor4);
        mClassBgList.add(R.drawable.shape_course_bg_corlor5);
        mClassBgList.add(R.drawable.shape_course_bg_corlor6);

        // One period's row height: 48 dp converted to pixels. It is used for both the time labels
        // and every course cell, so rows line up across columns.
        mClassHeight = Utils.getInstance().dip2px(getActivity(), 48);

    }

    /**
     * Expects mDataList to hold seven non-null days in order and the views to be laid out already.
     * Row count and start times come from day 1 alone, so a day with a different number of courses
     * gives its column a different height from the time column.
     */
    private void updateView() {
        mClassNum = mDataList.get(0).courses.size();
        String date = mDataList.get(0).courseDate;
        // The date is read by position as yyyy-MM-dd: characters 5–6 give the month and 8–9 give
        // the day. parseInt drops a leading zero, so "09" shows as 9. A shorter string or one with
        // non-digits throws.
        int month = Integer.parseInt(date.substring(5, 7));
        mTvMonth.setText(String.valueOf(month) + "月");

        for (int i = 0; i < mDataList.size(); i++) {
            String courseDate = mDataList.get(i).courseDate;
            int day = Integer.parseInt(courseDate.substring(8, 10));
            // mDataList and mDayViews both hold seven entries here, so index i is always in range.
            mDayViews.get(i).setText(String.valueOf(day));//更新一周7天的日期(几号)
        }
        //获取各节课的时间
        for (int i = 0; i < mClassNum; i++) {
            View view = View.inflate(getActivity(), R.layout.view_course_time, null);
            // Each time label is as wide as the month cell above it, so column 0 keeps that width.
            int width = mTvMonth.getWidth();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,mClassHeight);
            view.setLayoutParams(params);
            TextView tv = (TextView) view.findViewById(R.id.tv_time);
            tv.setText(mDataList.get(0).courses.get(i).beginTime);
            mLlColumn0.addView(view);
        }

        //课程信息
        for (int i = 0; i < mDataList.size(); i++) {
            ArrayList<Course> courses = mDataList.get(i).courses;
            for (int j = 0; j < courses.size(); j++) {
                // A placeholder course still gets an empty, transparent cell of full size; without
                // it, that day's later courses would move up a row.
                if ("无".equals(courses.get(j).courseName)) {
                    View view = View.inflate(getActivity(), R.layout.view_course_class, null);
                    int width = mLlWidth.getWidth();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,mClassHeight);
                    view.setLayoutParams(params);
                    TextView tv = (TextView) view.findViewById(R.id.tv_class_name);
                    tv.setText("");
                    tv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                    mLlClasses.get(i).addView(view);
                } else {
                    //随机生成一个数
                    int randomNumber = RandomUtils.randomNumber(mClassBgList.size());
                    View view = View.inflate(getActivity(), R.layout.view_course_class, null);
                    int width = mLlWidth.getWidth();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,mClassHeight);
                    view.setLayoutParams(params);
                    TextView tv = (TextView) view.findViewById(R.id.tv_class_name);
                    tv.setText(courses.get(j).courseName);
                    // The index from RandomUtils picks a drawable from mClassBgList; nothing links
                    // the colour to the course name.
                    tv.setBackgroundResource(mClassBgList.get(randomNumber));
                    mLlClasses.get(i).addView(view);
                }
            }

        }

        //加号
        View plus = View.inflate(getActivity(), R.layout.view_course_plus, null);
        plus.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the first marker vertically on the line below mLlWidth's height plus one period.
        // For example, with a 60 px mLlWidth height, 96 px rows and a 20 px marker, topMargin
        // starts at 60 + 96 − 10 = 146, and each row below adds 96.
        int startTopMargin = mLlWidth.getHeight() + mClassHeight - plus.getMeasuredHeight() / 2;
        // Likewise centres the marker horizontally on the line after the first day column: month
        // cell width, plus one column width, minus half the marker width.
        int startLeftMargin = mTvMonth.getWidth() + mLlWidth.getWidth() - plus.getMeasuredWidth() / 2;
        mClassWidth = mLlWidth.getWidth();

        for (int i = 0; i < mClassNum; i++) {
            // Six markers per row sit on the six lines between the seven day columns. Rows run
            // from the first period to the last, so the last row of markers sits on the bottom
            // edge of the grid.
            for (int j = 0; j < 6; j++) {
                View view = View.inflate(getActivity(), R.layout.view_course_plus, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = mClassWidth * j + startLeftMargin;
                params.topMargin = mClassHeight * i + startTopMargin;
                // Both rules anchor the margins to the root's top-left corner, so the margins act
                // as absolute offsets within mRlRootView.
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                view.setLayoutParams(params);
                mRlRootView.addView(view);

            }
        }
    }

    /**
     * bind the layout and butterKnife
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens here, before onActivityCreated, which needs the fields to be set
        // already.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * we should unbind the view
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all view fields, which is the state onSuccess checks through mLlColumn0.
        // The request is cancelled together with the view because each new view sends its own
        // request.
        ButterKnife.unbind(this);
        if (mTimeTableGetController != null) {
            mTimeTableGetController.cancelRequest();
        }
    }


    @Override
    public void onSuccess(CfsSchoolTimetableGet cfsSchoolTimetableGet) {
        // A reply that was already on its way when the view went has nothing to show on.
        if (mLlColumn0 == null) {
            return;
        }
        // There are three outcomes: a null reply, a reply with an error response, or a reply with
        // days. A response whose w1 is null shows neither data nor a message.
        if (cfsSchoolTimetableGet != null) {
            if (cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse != null) {
                // Only w1 is checked. All seven days then replace the last reply's, in order, and the
                // view is built once.
                if (cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w1!=null) {
                    // Clearing first keeps mDataList at exactly seven entries, which keeps
                    // updateView's mDayViews.get(i) in range.
                    mDataList.clear();
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w1);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w2);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w3);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w4);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w5);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w6);
                    mDataList.add(cfsSchoolTimetableGet.cfsSchoolTimetableGetResponse.w7);
                    updateView();
                }
            } else if (cfsSchoolTimetableGet.errorResponse != null && StringUtils.notEmpty(cfsSchoolTimetableGet.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mLlColumn0, cfsSchoolTimetableGet.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mLlColumn0, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // The error text is not shown, only the generic network message.
        ToastUtils.getInstance().showInfo(mLlColumn0, R.string.network_error);
    }

}
