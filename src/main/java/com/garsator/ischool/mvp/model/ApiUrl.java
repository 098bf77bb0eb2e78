/*
 * Holds the server roots and endpoint paths used by the app's network code, as string constants
 * grouped by feature area. The first block defines full host roots and two service roots built by
 * concatenation. Every later constant is a slash-led path with no host, so a caller has to put a
 * root in front of it. There are no methods and no mutable state. Each field is a compile-time
 * constant, which Java copies into every class that reads it, so a changed value reaches those
 * classes only after they are recompiled too.
 */
package com.garsator.ischool.mvp.model;

public class ApiUrl {

    /**
     * A full URL with scheme. No other constant in this class is built from it, so changing it
     * affects only code that reads ALLROOT directly.
     */
    public static final String ALLROOT = "http://api.common.example";//公共模块 域名
    public static final String ROOT = "http://main.campus.example";//原来主要模块 域名
    /**
     * Assigned from ROOT, so it always carries the same text; editing ROOT changes this root and
     * ROOT_API_java with it.
     */
    public static final String Java_Root = ROOT;//java服务器 域名
    public static final String ROOT_php = "http://backend.campus.example";//php服务 域名
    public static final String ROOT_API_java = Java_Root + "/smartcampus/service";//原有的 java后台 域名
    public static final String ROOT_API_php = ROOT_php + "/smartcampus/service";//原有的 php后台 域名
    /**
     * Spelled out as its own literal rather than taken from ROOT, so the two match now but editing
     * ROOT does not change this one.
     */
    public static final String ADDRESS = "http://main.campus.example";//活动页面 域名
    public static final String Zhibo_Root = "live.campus.example";//直播服务 域名

    //登录注册模块================================
    public static final String LOGIN = "/smartcampus/service/userinfo/login";//登录接口
    public static final String SENDMSG = "/smartcampus/service/userinfo/sendZbMsg";//获取验证码接口，直播的
    public static final String SENDMSG2 = "/smartcampus/service/userinfo/sendBpMsg";//获取验证码接口，微课的
    /**
     * Differs from get_user_info in the client-service block only by the "App" suffix. The two are
     * separate endpoints, so choose by the suffix rather than by the field name.
     */
    public static final String GET_INFO = "/smartcampus/service/userinfo/findinfo";//获取用户信息接口
    public static final String REGISTER = "/smartcampus/service/userinfo/register";//用户注册接口
    public static final String BACKPASSWORD = "/smartcampus/service/userinfo/backPassword";
    public static final String UPDATEHEAD = "/smartcampus/service/userinfo/updateHead";//修改头像接口
    public static final String UPDATE = "/smartcampus/service/userinfo/update";//修改用户信息接口
    public static final String logout = "/smartcampus/service/userinfo/logout";//注销
    public static final String set_pwd = "/smartcampus/service/userinfo/updatePassword";//修改密码接口
    public static final String get_school = "/school/info";//获取学校信息
    public static final String get_monitor = "/classes/info";//获取班级信息
    public static final String upload_file = "/training/data/uploadFileApp";//上传文件接口

    public static final String add_ADVICE = "/feedback/add";//添加意见反馈接口
    public static final String get_version = "/training/trainingversion/getTopVersionApp";//获取版本信息 接口
    public static final String get_banner = "/carousel/carousel/allsApp";//广告轮播图片
    public static final String get_web_context = "/others/others";//获取指定页面数据（用户协议。直播协议等）
    public static final String get_video = "/smartcampus/service/video/info";//获取视频播放信息
    public static final String get_video_app = "/training/data/videoinfoApp";//获取视频播放信息



    //首页 点播录播模块================================
    public static final String get_top_video = "/video/toplists";//首页获取视频大类接口

    //客服模块===============================
    public static final String get_user_info = "/smartcampus/service/userinfo/findinfoApp";//获取用户信息接口
    public static final String get_public_monitor = "/monitor/list";//获取公用群聊班级信息接口
    public static final String get_notice = "/messages/listforGL";//客服 获取公告
    public static final String set_notice = "/messages/addforGL";//客服 发送公告
    public static final String get_myuser = "/training/data/getPagedUsersApp";//客服 获取 我的用户列表
    public static final String get_msg_list = "/training/data/getPagedMessagesApp";//客服 聊天记录
    public static final String get_school_room = "/training/data/getSchoolRoomsApp";//客服 首页房间
    public static final String get_school_room_detail = "/training/data/getSchoolRoomApp";//客服 首页房间详情

    //我的直播相关 接口 模块
    public static final String get_money = "/training/fund/getFundApp";//获取我的资金
    public static final String get_my_videw = "/buyrecord/list";//我的直播 我的视频 获取列表

    public static final String get_money_log = "/training/fundtransfer/getFundTransferApp";//获取我的资金 流水明细
    public static final String set_Zhibo_room_pay = "/training/pay/savePayApp";//购买直播间，线上获取订单号
    public static final String get_renzheng_info = "/training/trainingactivate/getActivateApp";//获取我的认证信息
    public static final String get_onebyone_list = "/training/trainingactivate/getPagedActivatesApp";//直播端首页 获取一对一老师列表
    public static final String set_renzheng_info = "/training/trainingactivate/saveActivateApp";//提交认证信息
    public static final String get_renzheng_money = "/training/trainingactivate/getActivateMoneyApp";//获取一对一认证费用
    /**
     * Holds exactly the same path as Search in the attendance block. The two are separate
     * literals, so editing one leaves the other unchanged.
     */
    public static final String get_leave_info = "/smartcampus/service/leave/details";//搜索功能。搜索所有请假信息
    public static final String tixian_money = "/training/withdraw/saveWithdrawApp";//提现


    //直播大厅 模块
    public static final String Get_Zhibo_list = "/training/trainingroom/getPagedRooms";//获取公开直播列表
    public static final String get_Zhibo_room_type = "/training/data/getVideoTypesApp";//获取直播间类型
    public static final String get_Zhibo_room_tuikuan = "/training/refund/getRefundMoneyApp";//获取退款信息
    public static final String set_Zhibo_room_tuikuan = "/training/refund/saveRefundsApp";//直播间申请退款
    public static final String Get_Zhibo_OneByMore_List = "/training/trainingsubscribe/getPagedSubscribesApp";//直播端首页 获取一对多老师列表
    public static final String Get_Zhibo_OneByOne_Times = "/training/trainingsubscribe/getUnsubscribeTimeApp";//直播端 获取 不可预约时间段
    public static final String Set_Zhibo_OneByOne_Times = "/training/trainingsubscribedetail/saveSubscribeDetailApp";//直播端 提交预约 接口
    public static final String Set_Zhibo_OneByOne_Zan = "/training/trainingfavorite/saveTrainingFavoriteApp";//直播端 点赞按钮接口
    public static final String Set_Zhibo_OneByOne_Get_Zan = "/training/trainingfavorite/getIsExistTrainingFavoriteApp";//直播端 点赞按钮接口
    public static final String set_Zhibo_room_pay_success = "/training/pay/getPayByPayNumberApp";//客户端 查询支付结果  接口
    public static final String ZB_get_zhibo_detail = "/training/trainingsubscribe/getSubscribeApp";//直播间和本地公开课 详情、
    /**
     * Differs from get_onebyone_list only by lacking the trailing "App", so the two are distinct
     * endpoints under the same trainingactivate path.
     */
    public static final String ZB_get_onebyone_list = "/training/trainingactivate/getPagedActivates";//一对一 列表
    public static final String ZB_get_onebyone_detail = "/training/data/getTeacherApp";//直播端 一对一老师 详情

    public static final String get_search_app = "/training/data/searchApp";//直播首页 近期直播搜索

    public static final String get_video_list_app = "/training/data/videolistApp";//重燃课堂 获取视频列表


    //直播间 板块接口
    public static final String Add_Zhibo_room = "/training/trainingsubscribe/saveSubscribeApp";//一对一 新增直播间 接口
    public static final String Del_Zhibo_room = "/training/trainingroom/deleteRoom";//删除直播间 接口
    public static final String Get_Zhibo_room = "/training/trainingsubscribe/getSubscribeRoomApp";//一对一 查看直播间 详情 接口
    /**
     * Defined from Get_Zhibo_room, so both names always yield the same path and change together.
     */
    public static final String Get_Zhibo_room_info = ApiUrl.Get_Zhibo_room;//一对一 查看直播间 详情 接口
    public static final String Get_Zhibo_room_old = "/training/trainingroom/getRoom";//查看直播间 详情 接口
    public static final String Get_My_yuyue_List = "/training/trainingsubscribedetail/getPagedSubscribeDetailsApp";//我的预约 接口
    public static final String Get_My_yuyue_Detail = "/training/trainingsubscribedetail/getSubscribeDetailApp";//一对一 我约他 详情 接口
    /**
     * Java names are case-sensitive, so this field, set_My_yuyue_Delete_stu and
     * Set_My_Yuyue_Delete are three separate constants. This one targets
     * trainingsubscribe/deleteSubscribeApp, while the other two hold the identical
     * trainingsubscribedetail path.
     */
    public static final String set_My_yuyue_Delete = "/training/trainingsubscribe/deleteSubscribeApp";//一对一 我预约 直播间删除接口
    public static final String set_My_yuyue_Delete_stu = "/training/trainingsubscribedetail/deleteSubscribeDetailApp";//一对一 学生端， 我约直播间删除接口
    public static final String Set_My_Yuyue_State = "/training/trainingsubscribedetail/changeSubscribeDetailStatusApp";//我的预约 开、结束、取消 按钮
    /**
     * Same text as set_My_yuyue_Delete_stu but written as its own literal, so the two stay equal
     * only if both are edited.
     */
    public static final String Set_My_Yuyue_Delete = "/training/trainingsubscribedetail/deleteSubscribeDetailApp";//我的预约 删除 按钮

    public static final String get_msg_count = "/message/sum";//获取消息 数量
    public static final String set_msg_read = "/smartcampus/service/message/updateRead ";//修改消息状态


    //学生档案模块================================
    public static final String get_sutdent_info = "/archives/findUserinfoid";//( userid, classid)


    //我的考勤模块================================
    public static final String LEAVE_LIST = "/smartcampus/service/leave/list";
    public static final String LEAVE_JOIN = "/smartcampus/service/leave/join";
    public static final String LEAVE_UPD = "/smartcampus/service/leave/upd";
    public static final String LEAVE_TLIST = "/smartcampus/service/leave/tlist";
    public static final String TEACHERLEAVE_TLISTS = "/smartcampus/service/teacherleave/tlists";
    public static final String TEACHERLEAVE_GLISTS = "/smartcampus/service/teacherleave/glists";
    public static final String TEACHERLEAVE_JOIN = "/smartcampus/service/teacherleave/join";
    public static final String Search = "/smartcampus/service/leave/details";
    public static final String LEAVE_TLIST_app = "/smartcampus/service/leave/tlistApp";//获取 待批准


    //我的课程模块================================
    public static final String GETSYLLABUSAPP = "/training/data/getSyllabusApp";
    public static final String GETCOURSETIMESAPP = "/training/data/getCourseTimesApp";
    public static final String saveSyllabusApp = "/training/data/saveSyllabusApp";


    //基础数据==============================
    public static final String GRADE_LIST = "/smartcampus/service/grade/list";//年级列表
    public static final String SUBJECTS_LIST = "/smartcampus/service/subjects/list";//科目列表
    public static final String CLASSES_LIST = "/smartcampus/service/classes/list";//班级列表
    public static final String CLASSESTEACHER_LIST = "/smartcampus/service/classesteacher/list";//班级负责老师列表
    public static final String CLASSESTEACHER_LIST2 = "/smartcampus/service/classesteacher/list2";//班级负责老师列表//不包括登录账号
    public static final String ROOMVIDEOS = "/smartcampus/service/schoolroom/roomvideos";//重燃学校课堂
    public static final String MK_LIST = "/smartcampus/service/video/lists";//名课回放列表
    public static final String VIDEOTYPE = "/smartcampus/service/videotype/list";//视频类型列表

}
