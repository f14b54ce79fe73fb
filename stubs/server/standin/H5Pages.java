// Stand-in for the app's H5 pages (can't be had here), served on h5.settings.example:30191:
//   /                        the task home page (the tasks of the data set)
//   /agreement.html?type=1..5 user agreement, privacy policy, personal information list, third-party sharing
//                            list, children's privacy guide (another type: 404)
//   /feedback.html           a feedback form; a POST keeps the text and thanks the sender
//   /my.html/                the dynamic-feed page of the Mine tab
// Plain small HTML pages.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class H5Pages {

    private static final String[][] AGREEMENTS = {
            {"用户协议", "本协议是您与本应用之间关于使用本应用服务的约定。使用本应用即表示您同意本协议。"},
            {"隐私政策", "我们只在提供服务所需的范围内收集和使用您的信息，并采取措施保护这些信息的安全。"},
            {"个人信息收集清单", "为提供服务，本应用会收集：设备品牌与型号、系统版本、应用版本与渠道、账号标识。"},
            {"第三方信息共享清单", "本应用接入的第三方服务（如登录、分享、推送、音视频）会按其说明处理必要的信息。"},
            {"儿童隐私保护指引", "若您是未满十四周岁的儿童，请在监护人的陪同下阅读本指引并使用本应用。"},
    };

    private final StandInData data;
    private final List<String> feedback = new ArrayList<>();

    H5Pages(StandInData data) {
        this.data = data;
    }

    synchronized boolean handle(Http.Req req) throws IOException {
        switch (req.path) {
            case "/":
            case "/index.html":
                Http.html(req.exchange, 200, page("福利中心", taskList()));
                return true;
            case "/agreement.html": {
                int type = req.qInt("type", 0);
                if (type < 1 || type > AGREEMENTS.length) {
                    return false;
                }
                String[] doc = AGREEMENTS[type - 1];
                Http.html(req.exchange, 200, page(doc[0], "<p>" + doc[1] + "</p>"));
                return true;
            }
            case "/feedback.html":
                if ("POST".equals(req.method)) {
                    String content = req.form().getOrDefault("content", "").trim();
                    if (content.isEmpty()) {
                        Http.html(req.exchange, 400, page("意见反馈", "<p>请填写反馈内容。</p>" + feedbackForm()));
                    } else {
                        feedback.add(content);
                        Http.html(req.exchange, 200, page("意见反馈",
                                "<p>感谢您的反馈（第" + feedback.size() + "条）：</p><blockquote>"
                                        + Http.escapeHtml(content) + "</blockquote>"));
                    }
                } else {
                    Http.html(req.exchange, 200, page("意见反馈", feedbackForm()));
                }
                return true;
            case "/my.html":
            case "/my.html/":
                Http.html(req.exchange, 200, page("我的动态", "<p>还没有动态。</p>"));
                return true;
            default:
                return false;
        }
    }

    private String taskList() {
        StringBuilder sb = new StringBuilder("<ul>");
        for (StandInData.TaskItem t : data.tasks) {
            sb.append("<li data-task-id=\"").append(t.taskId).append("\">")
                    .append(Http.escapeHtml(t.taskName)).append("：").append(Http.escapeHtml(t.taskDesc))
                    .append("，奖励").append(t.prize).append("金币</li>");
        }
        return sb.append("</ul>").toString();
    }

    private static String feedbackForm() {
        return "<form method=\"post\" action=\"feedback.html\"><textarea name=\"content\"></textarea>"
                + "<button type=\"submit\">提交</button></form>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
