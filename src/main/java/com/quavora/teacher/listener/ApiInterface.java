/*
 * Declares the Retrofit service for the server. Every call targets the same "/rest" path, so these
 * declarations tell one operation from another only by the response type each Call is parsed into.
 * The caller's map has to carry whatever the server uses to pick the action. Each @QueryMap entry
 * becomes a URL query parameter. Most methods are plain GETs, while the two POST methods add one
 * form-encoded body field holding a JSON string. A returned Call does nothing until it is executed
 * or enqueued, and each Call may run only once.
 */
package com.quavora.teacher.listener;

import com.quavora.teacher.bean.AddHxConversation;
import com.quavora.teacher.bean.AdminForgotPasswordGetSmsCode;
import com.quavora.teacher.bean.AdminForgotPasswordModify;
import com.quavora.teacher.bean.AdminLogin;
import com.quavora.teacher.bean.AdminModifyInfo;
import com.quavora.teacher.bean.AdminModifyPassword;
import com.quavora.teacher.bean.AdminPersonalCenterInfoGet;
import com.quavora.teacher.bean.CfsClassInfoList;
import com.quavora.teacher.bean.CfsClassInfoTeachList;
import com.quavora.teacher.bean.CfsClassStudentContactList;
import com.quavora.teacher.bean.CfsExamScheduleCourseList;
import com.quavora.teacher.bean.CfsExamScheduleList;
import com.quavora.teacher.bean.CfsSchoolTeacherList;
import com.quavora.teacher.bean.CfsSchoolTimetableGet;
import com.quavora.teacher.bean.DynamicCommentAdd;
import com.quavora.teacher.bean.DynamicCommentList;
import com.quavora.teacher.bean.DynamicDelete;
import com.quavora.teacher.bean.DynamicGetList;
import com.quavora.teacher.bean.DynamicGetMineList;
import com.quavora.teacher.bean.DynamicGetSingle;
import com.quavora.teacher.bean.DynamicPublish;
import com.quavora.teacher.bean.GetQiNiuUploadToken;
import com.quavora.teacher.bean.HomeworkAdd;
import com.quavora.teacher.bean.HomeworkList;
import com.quavora.teacher.bean.HxConversationDelete;
import com.quavora.teacher.bean.HxConversationsGet;
import com.quavora.teacher.bean.PraiseDynamicAdd;
import com.quavora.teacher.bean.PraiseDynamicAdds;
import com.quavora.teacher.bean.ScoreClassCourseList;
import com.quavora.teacher.bean.ScoreClassList;
import com.quavora.teacher.bean.ScoreGradeTeacherMasterLook;
import com.quavora.teacher.bean.SystemMessageAdd;
import com.quavora.teacher.bean.SystemMessageList;
import com.quavora.teacher.bean.VersionGet;

import java.util.HashMap;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

/**
 * API请求接口
 */
public interface ApiInterface {

    /**
     * GET with the map as the query string; the response body is converted into AddHxConversation
     * by the converter registered on the Retrofit instance.
     */
    @GET("/rest")
    Call<AddHxConversation> addHxConversation(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<AdminModifyInfo> adminModifyInfo(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<AdminModifyPassword> adminModifyPassword(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<AdminPersonalCenterInfoGet> adminPersonalCenterInfoGet(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<CfsClassInfoList> cfsClassInfoList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<CfsClassInfoTeachList> cfsClassInfoTeachList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<CfsClassStudentContactList> cfsClassStudentContactList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<CfsExamScheduleCourseList> cfsExamScheduleCourseList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<CfsExamScheduleList> cfsExamScheduleList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<CfsSchoolTeacherList> cfsSchoolTeacherList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<CfsSchoolTimetableGet> cfsSchoolTimetableGet(@QueryMap HashMap<String, Object> map);

    /**
     * A write operation sent as GET: every value, including any free text, is URL-encoded into the
     * query string, so long values are bounded by URL length limits.
     */
    @GET("/rest")
    Call<DynamicCommentAdd> dynamicCommentAdd(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<DynamicCommentList> dynamicCommentList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<DynamicDelete> dynamicDelete(@QueryMap HashMap<String, Object> map);

    /**
     * Any filter keys go in the map and none are declared here, so a misspelled key is sent as is
     * and is not caught at compile time.
     */
    @GET("/rest")
    Call<DynamicGetList> dynamicGetList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<DynamicGetMineList> dynamicGetMineList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<DynamicGetSingle> dynamicGetSingle(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<GetQiNiuUploadToken> getQiNiuUploadToken(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<HomeworkAdd> homeworkAdd(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<HomeworkList> homeworkList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<HxConversationDelete> hxConversationDelete(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<HxConversationsGet> hxConversationsGet(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<PraiseDynamicAdd> praiseDynamicAdd(@QueryMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("/rest")
    Call<PraiseDynamicAdds> praiseDynamicAdds(@QueryMap HashMap<String, Object> map, @Field("praiseJson") String praiseJson);

    /**
     * Same split as praiseDynamicAdds: the query map goes in the URL and materialJson is the only
     * body field. The string is sent as given, so the caller must build the JSON.
     */
    @FormUrlEncoded
    @POST("/rest")
    Call<DynamicPublish> publishDynamic(@QueryMap HashMap<String, Object> map, @Field("materialJson") String materialJson);

    @GET("/rest")
    Call<ScoreClassCourseList> scoreClassCourseList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<ScoreClassList> scoreClassList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<ScoreGradeTeacherMasterLook> scoreGradeTeacherMasterLook(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<SystemMessageAdd> systemMessageAdd(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<SystemMessageList> systemMessageList(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<AdminForgotPasswordGetSmsCode> userForgotPasswordGetSmsCode(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<AdminForgotPasswordModify> userForgotPasswordModify(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<AdminLogin> userLogin(@QueryMap HashMap<String, Object> map);

    @GET("/rest")
    Call<VersionGet> versionGet(@QueryMap HashMap<String, Object> map);
}
