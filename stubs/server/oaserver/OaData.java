/*
 * Stand-in for the OA back end's database: the contents of oa-data.json (users, departments,
 * notices, to-dos, approval processes, dictionaries, flow templates, reports, newest app version),
 * read by Gson into plain fields. OaServer computes every answer from this and changes the parts
 * the app changes (passwords, first login, notices read).
 */
package oaserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class OaData {

    public List<Dept> departments;
    public List<User> users;
    /** type name -> entries, answered by common/sysDict/list/{type} */
    public Map<String, List<TypeItem>> dictionaries;
    public List<FlowTemplate> flowTemplates;
    public List<Notice> notices;
    public List<Todo> todos;
    public List<Process> approvals;
    public List<DayReport> dayReports;
    public List<WeekReport> weekReports;
    public List<MonthReport> monthReports;
    public AppVersion appVersion;

    public static class Dept {
        public int deptId;
        public String name;
    }

    public static class User {
        public int userId;
        public String username;
        public String password;
        public String name;
        public int deptId;
        public String roleName;
        /** 1 male, 2 female */
        public int sex;
        public String birth;
        public String mobile;
        public String email;
        public String liveAddress;
        public Integer leaderId;
        /** still on the initial password: login answers code 2 until adminResetPwd */
        public boolean firstLogin;
        public Permissions permissions;
    }

    public static class Permissions {
        public boolean reviewReport;
        public boolean rejectTask;
    }

    public static class TypeItem {
        public String name;
        public String value;
    }

    public static class FlowTemplate {
        public int id;
        public String name;
        public int deptId;
    }

    public static class Notice {
        public int id;
        public String title;
        /** 活动通告, 奖惩通告, 会议通告 or 个人通知 */
        public String type;
        public String content;
        public String createDate;
        /** "1" an approval notice, opened with actId */
        public String flag;
        public String actId;
        /** receiver of a 个人通知; null: everyone */
        public Integer userId;
        /** users who have read it */
        public List<Integer> readBy;
    }

    public static class Todo {
        public String title;
        public int creatorId;
        public int assigneeId;
        public String remindDate;
        public boolean done;
    }

    public static class Process {
        public String procInstId;
        public String procDefId;
        /** a value of dictionary templateType */
        public String tempType;
        /** a value of dictionary urgentType: "1" urgent */
        public String urgent;
        public int applicantId;
        public String startTime;
        public List<Task> tasks;
    }

    public static class Task {
        public String taskId;
        public String actName;
        public int assigneeId;
        public String createDate;
        /** pending, pass or reject */
        public String result;
    }

    public static class DayReport {
        public int id;
        public int userId;
        public String day;
        public String comments;
    }

    public static class WeekReport {
        public int id;
        public int userId;
        public String monday;
        public String lastComments;
    }

    public static class MonthReport {
        public int id;
        public int userId;
        /** yyyy-MM */
        public String month;
        public String lastComments;
    }

    public static class AppVersion {
        public String version;
        public String description;
        public String apkName;
        /** the APK served is apkName repeated this many times */
        public int apkRepeat;
    }

    /** oa-data.json beside this class on the class path */
    public static OaData load() throws IOException {
        try (InputStream in = OaData.class.getResourceAsStream("oa-data.json")) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), OaData.class);
        }
    }
}
