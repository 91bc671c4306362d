package standin.api;

import static standin.api.Catalog.m;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's configuration and the lists it syncs, searches over the book/movie/music catalog, the
 * user's loved items and answers, help, and feedback.
 */
class CatalogEndpoints {

    private final ApiServer server;
    private final Store store;
    private final Catalog catalog;

    CatalogEndpoints(ApiServer server) {
        this.server = server;
        this.store = server.store;
        this.catalog = server.store.catalog;
    }

    void register() {
        server.route("/config/app/all", call -> catalog.config);
        server.route("/app/config/info", call -> catalog.appInfo);
        server.route("/app/company/info", call -> catalog.company);
        server.route("/city/all", call -> catalog.provinces);
        server.route("/job/all", call -> catalog.jobCategories);
        server.route("/edu/all", call -> catalog.edus);
        server.route("/emotion/all", call -> catalog.emotions);
        server.route("/users/tag/all", call -> catalog.tagCategories);
        server.route("/myproblem/all", call -> catalog.problems);
        server.route("/gift/store/all", call -> catalog.gifts);
        server.route("/coin/price/list", call -> priced(catalog.coinPrices, 1));
        server.route("/member/price/list", call -> priced(catalog.memberPrices, 0));
        server.route("/report/list", call -> {
            List<Map<String, Object>> reasons = catalog.reports.get(call.integer("type"));
            if (reasons == null) throw new ApiError(400, "未知的举报类型");
            return reasons;
        });
        server.route("/users/help/home", call -> m("helpCategorys", catalog.helpCategories, "helpProblems", catalog.helpProblems));
        server.route("/users/help/problems", call -> helpProblems(call.integer("categoryId"), null));
        server.route("/users/help/search", call -> helpProblems(0, call.required("keywords")));
        server.route("/users/wallet/help", call -> Catalog.find(catalog.helpCategories, 2));
        server.route("/users/feedback/category", call -> catalog.feedbackCategories);
        server.route("/books/search", call -> search(catalog.books, call.required("keywords"), "title", "author", "publisher"));
        server.route("/movie/search", call -> search(catalog.movies, call.required("keywords"), "title", "genres"));
        server.route("/music/search", call -> search(catalog.music, call.required("keywords"), "songName", "singers"));
        server.route("/books/love/add", call -> addLove(call, catalog.books, call.user().booksLoves, "books"));
        server.route("/books/love/delete", call -> deleteLove(call, catalog.books, call.user().booksLoves, "books"));
        server.route("/movie/love/add", call -> addLove(call, catalog.movies, call.user().movieLoves, "movie"));
        server.route("/movie/love/delete", call -> deleteLove(call, catalog.movies, call.user().movieLoves, "movie"));
        server.route("/music/love/add", call -> addLove(call, catalog.music, call.user().musicLoves, "music"));
        server.route("/music/love/delete", call -> deleteLove(call, catalog.music, call.user().musicLoves, "music"));
        server.route("/myanswer/add", this::addAnswer);
        server.route("/myanswer/delete", this::deleteAnswer);
        server.route("/users/feedback", this::submitFeedback);
        server.route("/users/feedback/list", this::feedbackList);
        server.route("/users/feedback/message/list", this::feedbackDetails);
        server.route("/users/feedback/message", this::feedbackMessage);
    }

    /** The prices with what paying for each needs: payType 0 membership, 1 coins. */
    private List<Map<String, Object>> priced(List<Map<String, Object>> prices, int payType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> price : prices) {
            Map<String, Object> item = m();
            item.putAll(price);
            List<Map<String, Object>> methods = new ArrayList<>();
            for (Map<String, Object> method : catalog.payMethods) {
                Map<String, Object> copy = m();
                copy.putAll(method);
                copy.put("price", price.get("price"));
                methods.add(copy);
            }
            String name = payType == 0 ? "会员" + price.get("title") : price.get("number") + "金币";
            item.put("payInfo", m("productId", price.get("id"), "productName", name, "price", price.get("price"), "payConfigs", methods));
            list.add(item);
        }
        return list;
    }

    private List<Map<String, Object>> helpProblems(int categoryId, String keywords) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> problem : catalog.helpProblems) {
            if (keywords == null ? ((Number) problem.get("categoryId")).intValue() == categoryId
                    : String.valueOf(problem.get("title")).contains(keywords) || String.valueOf(problem.get("answer")).contains(keywords)) {
                list.add(problem);
            }
        }
        return list;
    }

    static List<Map<String, Object>> search(List<Map<String, Object>> items, String keywords, String... fields) {
        List<Map<String, Object>> list = new ArrayList<>();
        String needle = keywords.toLowerCase();
        for (Map<String, Object> item : items) {
            for (String field : fields) {
                if (String.valueOf(item.get(field)).toLowerCase().contains(needle)) {
                    list.add(item);
                    break;
                }
            }
        }
        return list;
    }

    /** Adds a catalog item to the user's loved items (once) and returns them all. */
    private Object addLove(ApiCall call, List<Map<String, Object>> items, Map<Integer, Integer> loves, String key) throws ApiError {
        int itemId = call.integer("id");
        if (Catalog.find(items, itemId) == null) throw new ApiError(400, "内容不存在");
        if (!loves.containsValue(itemId)) loves.put(store.nextId(), itemId);
        return Views.loves(store, loves, items, key);
    }

    /** Removes a loved-item record and returns the remaining ones. */
    private Object deleteLove(ApiCall call, List<Map<String, Object>> items, Map<Integer, Integer> loves, String key) throws ApiError {
        if (loves.remove(call.integer("id")) == null) throw new ApiError(400, "记录不存在");
        return Views.loves(store, loves, items, key);
    }

    /** Saves the answer to a problem: the one the user already has is rewritten, else a new one. */
    private Object addAnswer(ApiCall call) throws ApiError {
        Store.User user = call.user();
        int problemId = call.integer("problem_id");
        if (Catalog.find(catalog.problems, problemId) == null) throw new ApiError(400, "问题不存在");
        String content = call.required("content").trim();
        if (content.isEmpty()) throw new ApiError(400, "请填写回答");
        Store.Answer answer = null;
        for (Store.Answer a : user.answers.values()) {
            if (a.problemId == problemId) answer = a;
        }
        if (answer == null) {
            answer = new Store.Answer();
            answer.id = store.nextId();
            answer.problemId = problemId;
            user.answers.put(answer.id, answer);
        }
        answer.content = content;
        return Views.answers(store, user);
    }

    private Object deleteAnswer(ApiCall call) throws ApiError {
        Store.User user = call.user();
        if (user.answers.remove(call.integer("id")) == null) throw new ApiError(400, "回答不存在");
        return Views.answers(store, user);
    }

    // ---------------------------------------------------------------- feedback

    private Object submitFeedback(ApiCall call) throws ApiError {
        Store.User user = call.user();
        Map<String, Object> sent = call.json("feedback", new TypeToken<Map<String, Object>>() {
        }.getType());
        Store.Feedback feedback = new Store.Feedback();
        feedback.id = store.nextId();
        feedback.uid = user.uid;
        feedback.categoryId = sent.get("categoryId") instanceof Number ? ((Number) sent.get("categoryId")).intValue() : 0;
        if (Catalog.find(catalog.feedbackCategories, feedback.categoryId) == null) throw new ApiError(400, "请选择反馈类型");
        feedback.content = sent.get("content") instanceof String ? ((String) sent.get("content")).trim() : "";
        if (feedback.content.isEmpty()) throw new ApiError(400, "请填写反馈内容");
        feedback.contact = sent.get("contact") instanceof String ? (String) sent.get("contact") : "";
        feedback.createTime = System.currentTimeMillis();
        if (sent.get("pictures") instanceof List) {
            for (Object picture : (List<?>) sent.get("pictures")) {
                if (!(picture instanceof Map)) continue;
                Map<?, ?> p = (Map<?, ?>) picture;
                feedback.pictures.add(m("path", p.get("path"), "format", p.get("format"), "width", p.get("width"),
                        "height", p.get("height"), "size", p.get("size")));
            }
        }
        store.feedbacks.put(feedback.id, feedback);
        return true;
    }

    private Map<String, Object> feedbackView(Store.Feedback feedback, boolean details) {
        Map<String, Object> map = m("id", feedback.id, "categoryId", feedback.categoryId, "content", feedback.content,
                "contact", feedback.contact, "createTime", feedback.createTime);
        if (details) {
            map.put("pictures", feedback.pictures);
            map.put("messages", feedback.messages);
        }
        return map;
    }

    private Object feedbackList(ApiCall call) throws ApiError {
        Store.User user = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Feedback feedback : store.feedbacks.values()) {
            if (feedback.uid == user.uid) list.add(0, feedbackView(feedback, false));
        }
        return list;
    }

    private Store.Feedback ownFeedback(Store.User user, int id) throws ApiError {
        Store.Feedback feedback = store.feedbacks.get(id);
        if (feedback == null || feedback.uid != user.uid) throw new ApiError(400, "反馈不存在");
        return feedback;
    }

    private Object feedbackDetails(ApiCall call) throws ApiError {
        return feedbackView(ownFeedback(call.user(), call.integer("id")), true);
    }

    private Object feedbackMessage(ApiCall call) throws ApiError {
        Store.User user = call.user();
        Map<String, Object> sent = call.json("message", new TypeToken<Map<String, Object>>() {
        }.getType());
        int feedbackId = sent.get("feedbackId") instanceof Number ? ((Number) sent.get("feedbackId")).intValue() : 0;
        Store.Feedback feedback = ownFeedback(user, feedbackId);
        Map<String, Object> message = m("id", store.nextId(), "feedbackId", feedback.id,
                "msgType", sent.get("msgType") instanceof Number ? ((Number) sent.get("msgType")).intValue() : 0,
                "fileUrl", sent.get("fileUrl"), "content", sent.get("content"), "createTime", System.currentTimeMillis(),
                "usersId", user.uid, "imgW", sent.get("imgW"), "imgH", sent.get("imgH"));
        feedback.messages.add(message);
        return message;
    }
}
