package standin.api;

import static standin.api.Catalog.m;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Posts: publishing (with pictures already uploaded to the object store), the newest,
 * recommended and followed feeds, a user's posts, likes, collects, comments and replies with their
 * likes, deletion and reports.
 */
class FeedEndpoints {

    private final ApiServer server;
    private final Store store;

    FeedEndpoints(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/dynamic/add/img", this::publish);
        server.route("/main/dynamic/newest/list", this::newest);
        server.route("/main/dynamic/recommend/list", call -> below(call, posts(call.user(), null, true)));
        server.route("/main/dynamic/follow/list", this::followFeed);
        server.route("/users/dynamic/list", this::userPosts);
        server.route("/users/dynamic/find", call -> postView(call.user(), post(call.integer("dynamicId"))));
        server.route("/dynamic/delete", this::deletePost);
        server.route("/dynamic/praise", this::praisePost);
        server.route("/dynamic/collect", this::collect);
        server.route("/dynamic/collect/list", this::collectList);
        server.route("/dynamic/comment/add", this::addComment);
        server.route("/dynamic/comment/list", this::commentList);
        server.route("/dynamic/comment/delete", this::deleteComment);
        server.route("/dynamic/comment/praise", this::praiseComment);
        server.route("/dynamic/comment/reply/add", this::addReply);
        server.route("/dynamic/comment/reply/list", this::replyList);
        server.route("/dynamic/comment/reply/delete", this::deleteReply);
        server.route("/dynamic/comment/reply/praise", this::praiseReply);
        server.route("/report/dynamic", this::reportPost);
        server.route("/report/dynamic/comment", this::reportComment);
    }

    // ---------------------------------------------------------------- views

    Map<String, Object> postView(Store.User viewer, Store.Post post) {
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (Store.Picture picture : post.pictures) {
            pictures.add(m("id", picture.id, "path", picture.path, "width", picture.width, "height", picture.height));
        }
        int comments = 0;
        for (Store.Comment comment : store.comments.values()) if (comment.postId == post.id && !comment.deleted) comments++;
        boolean located = post.publicLocation == 1;
        return m("id", post.id, "users", Views.basic(store.users.get(post.uid)), "createTime", post.createTime,
                "content", post.content, "praiseNum", post.praises.size(), "isPraise", viewer != null && post.praises.contains(viewer.uid),
                "commentNum", comments, "pictureNum", pictures.size(), "pictures", pictures, "videos", List.of(),
                "publishId", post.publishId, "isCollect", viewer != null && store.collects.getOrDefault(viewer.uid, Set.of()).contains(post.id),
                "ipAddress", "", "releaseAddressTitle", located ? post.releaseAddressTitle : "",
                "releaseCity", located ? post.releaseCity : "", "releaseAddress", located ? post.releaseAddress : "",
                "longitude", located ? post.longitude : 0, "latitude", located ? post.latitude : 0,
                "publicLocation", post.publicLocation, "status", 0, "type", post.type, "multiType", 0, "recommendUsers", null);
    }

    Map<String, Object> commentView(Store.User viewer, Store.Comment comment, List<Map<String, Object>> replies) {
        int replyNum = 0;
        for (Store.Reply reply : store.replies.values()) if (reply.commentId == comment.id && !reply.deleted) replyNum++;
        return m("id", comment.id, "dynamicId", comment.postId, "content", comment.content, "createTime", comment.createTime,
                "users", Views.basic(store.users.get(comment.uid)), "praiseNum", comment.praises.size(),
                "isPraise", viewer != null && comment.praises.contains(viewer.uid), "replyNum", replyNum, "replyList", replies);
    }

    Map<String, Object> replyView(Store.User viewer, Store.Reply reply) {
        int replyNum = 0;
        for (Store.Reply other : store.replies.values()) if (other.commentId == reply.commentId && !other.deleted) replyNum++;
        return m("id", reply.id, "dynamicCommentId", reply.commentId, "content", reply.content, "createTime", reply.createTime,
                "replyType", reply.replyType, "users", Views.basic(store.users.get(reply.uid)),
                "replyToUser", Views.basic(store.users.get(reply.replyToUid)), "praiseNum", reply.praises.size(),
                "isPraise", viewer != null && reply.praises.contains(viewer.uid), "replyNum", replyNum);
    }

    /** UsersRecommendFollowModel: a user to follow, with the pictures of their latest posts. */
    static Map<String, Object> recommendFollowView(Store store, Store.User viewer, Store.User user) {
        Map<String, Object> map = Views.listed(store, viewer, user);
        List<Map<String, Object>> pictures = new ArrayList<>();
        List<Store.Post> posts = new ArrayList<>(store.posts.values());
        Collections.reverse(posts);
        for (Store.Post post : posts) {
            if (post.uid != user.uid || post.deleted) continue;
            for (Store.Picture picture : post.pictures) {
                if (pictures.size() < 3) pictures.add(m("id", picture.id, "path", picture.path, "width", picture.width, "height", picture.height));
            }
        }
        map.put("pictures", pictures);
        return map;
    }

    // ---------------------------------------------------------------- posts

    private Store.Post post(int id) throws ApiError {
        Store.Post post = store.posts.get(id);
        if (post == null || post.deleted) throw new ApiError(400, "动态不存在或已删除");
        return post;
    }

    /** Publishes a post once per publishId; every picture must be in the object store already. */
    private Object publish(ApiCall call) throws ApiError {
        Store.User me = call.user();
        String publishId = call.required("publishId");
        for (Store.Post post : store.posts.values()) {
            if (post.uid == me.uid && publishId.equals(post.publishId) && !post.deleted) return postView(me, post);
        }
        List<Map<String, Object>> pictures = call.json("pictures", new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        String content = call.str("content");
        if (content.isEmpty() && pictures.isEmpty()) throw new ApiError(400, "请输入内容或选择图片");
        Store.Post post = new Store.Post();
        for (Map<String, Object> sent : pictures) {
            String key = String.valueOf(sent.get("path"));
            if (!server.hasObject(key)) throw new ApiError(400, "图片未上传完成");
            Store.Picture picture = new Store.Picture();
            picture.id = store.nextId();
            picture.path = server.url() + "/" + key;
            picture.width = sent.get("width") instanceof Number ? ((Number) sent.get("width")).intValue() : 0;
            picture.height = sent.get("height") instanceof Number ? ((Number) sent.get("height")).intValue() : 0;
            post.pictures.add(picture);
        }
        post.id = store.nextId();
        post.uid = me.uid;
        post.content = content;
        post.createTime = System.currentTimeMillis();
        post.type = call.integer("type");
        post.publishId = publishId;
        post.publicLocation = call.integer("publicLocation");
        post.releaseAddressTitle = call.str("releaseAddressTitle");
        post.releaseAddress = call.str("releaseAddress");
        post.releaseCity = call.str("releaseCity");
        post.longitude = call.decimal("longitude");
        post.latitude = call.decimal("latitude");
        store.posts.put(post.id, post);
        return postView(me, post);
    }

    /** Posts the viewer may see, newest first; by one user when uid is given. */
    private List<Store.Post> posts(Store.User viewer, Integer uid) {
        return posts(viewer, uid, false);
    }

    private List<Store.Post> posts(Store.User viewer, Integer uid, boolean withPicturesOnly) {
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post post : store.posts.values()) {
            if (post.deleted || (uid != null && post.uid != uid)) continue;
            if (store.isBlacklisted(viewer.uid, post.uid) || store.isBlacklisted(post.uid, viewer.uid)) continue;
            if (withPicturesOnly && post.pictures.isEmpty()) continue;
            list.add(post);
        }
        Collections.reverse(list);
        return list;
    }

    /** The newest posts; on the first page a row of users to follow stands after the third post (never last). */
    private Object newest(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = below(call, posts(me, null));
        if (call.integer("lastId") != 0 || list.isEmpty()) return list;
        List<Map<String, Object>> users = toFollow(me);
        if (!users.isEmpty()) list.add(Math.min(3, list.size() - 1), m("id", 0, "multiType", 1, "recommendUsers", users));
        return list;
    }

    /** The posts with an id below lastId (all for 0), 20 at a time. */
    private List<Map<String, Object>> below(ApiCall call, List<Store.Post> posts) throws ApiError {
        Store.User me = call.user();
        int lastId = call.integer("lastId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Post post : posts) {
            if (lastId > 0 && post.id >= lastId) continue;
            list.add(postView(me, post));
            if (list.size() == 20) break;
        }
        return list;
    }

    /** Posts of followed users older than lastCreateTime, with users to follow on the first page. */
    private Object followFeed(ApiCall call) throws ApiError {
        Store.User me = call.user();
        long before = call.number("lastCreateTime");
        int size = call.pageSize();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Post post : posts(me, null)) {
            if (!store.isFollowing(me.uid, post.uid) || (before > 0 && post.createTime >= before)) continue;
            list.add(postView(me, post));
            if (list.size() == size) break;
        }
        return m("dynamic", list, "recommendUsers", before == 0 ? toFollow(me) : new ArrayList<>());
    }

    /** Up to ten users the viewer does not follow yet, newest first, to follow from the feed. */
    private List<Map<String, Object>> toFollow(Store.User me) {
        List<Map<String, Object>> recommend = new ArrayList<>();
        List<Store.User> users = new ArrayList<>(store.users.values());
        Collections.reverse(users);
        for (Store.User user : users) {
            if (user.uid == me.uid || user.destroyStatus != 0 || store.isFollowing(me.uid, user.uid)) continue;
            if (store.isBlacklisted(me.uid, user.uid) || store.isBlacklisted(user.uid, me.uid)) continue;
            recommend.add(recommendFollowView(store, me, user));
            if (recommend.size() == 10) break;
        }
        return recommend;
    }

    private Object userPosts(ApiCall call) throws ApiError {
        Store.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Post post : Store.page(posts(me, call.integer("uid")), call.page(), call.pageSize())) list.add(postView(me, post));
        return list;
    }

    private Object deletePost(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Post post = post(call.integer("id"));
        if (post.uid != me.uid) throw new ApiError(400, "只能删除自己的动态");
        post.deleted = true;
        for (Set<Integer> collected : store.collects.values()) collected.remove(post.id);
        return true;
    }

    /** Likes the post, or takes the like back; returns the new state and the author's total likes. */
    private Object praisePost(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Post post = post(call.integer("dynamicId"));
        if (!post.praises.remove(me.uid)) {
            post.praises.add(me.uid);
            server.sendNotice(me, post.uid, 0, "赞了你的动态", post, 0);
        }
        return m("dynamicId", post.id, "isPraise", post.praises.contains(me.uid), "praiseNum", post.praises.size(),
                "toUsersPraiseNum", likesOf(post.uid), "toUid", post.uid);
    }

    /** All likes a user's posts, comments and replies have. */
    private int likesOf(int uid) {
        int likes = 0;
        for (Store.Post post : store.posts.values()) if (post.uid == uid && !post.deleted) likes += post.praises.size();
        for (Store.Comment comment : store.comments.values()) if (comment.uid == uid && !comment.deleted) likes += comment.praises.size();
        for (Store.Reply reply : store.replies.values()) if (reply.uid == uid && !reply.deleted) likes += reply.praises.size();
        return likes;
    }

    private Object collect(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Post post = post(call.integer("dynamicId"));
        Set<Integer> collected = store.collects.computeIfAbsent(me.uid, k -> new java.util.LinkedHashSet<>());
        if (!collected.remove(post.id)) collected.add(post.id);
        return m("dynamic_id", post.id, "isCollect", collected.contains(post.id));
    }

    /** A user's collected posts, last collected first. */
    private Object collectList(ApiCall call) throws ApiError {
        Store.User me = call.user();
        int uid = call.integer("uid") == 0 ? me.uid : call.integer("uid");
        List<Integer> ids = new ArrayList<>(store.collects.getOrDefault(uid, Set.of()));
        Collections.reverse(ids);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : Store.page(ids, call.page(), call.pageSize())) {
            Store.Post post = store.posts.get(id);
            if (post != null && !post.deleted) list.add(postView(me, post));
        }
        return list;
    }

    private Object reportPost(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Post post = post(call.integer("dynamicId"));
        return SocialEndpoints.report(store, me, call.integer("reportId"), 2, post.id, 0, 2);
    }

    // ---------------------------------------------------------------- comments and replies

    private Store.Comment comment(int id) throws ApiError {
        Store.Comment comment = store.comments.get(id);
        if (comment == null || comment.deleted || store.posts.get(comment.postId).deleted) throw new ApiError(400, "评论不存在或已删除");
        return comment;
    }

    private Store.Reply reply(int id) throws ApiError {
        Store.Reply reply = store.replies.get(id);
        if (reply == null || reply.deleted) throw new ApiError(400, "回复不存在或已删除");
        comment(reply.commentId);
        return reply;
    }

    private Object addComment(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Post post = post(call.integer("dynamicId"));
        if (store.isBlacklisted(post.uid, me.uid)) throw new ApiError(400, "对方已将你拉黑");
        Store.Comment comment = new Store.Comment();
        comment.id = store.nextId();
        comment.postId = post.id;
        comment.uid = me.uid;
        comment.content = call.required("content");
        comment.createTime = System.currentTimeMillis();
        store.comments.put(comment.id, comment);
        server.sendNotice(me, post.uid, 1, comment.content, post, comment.id);
        return commentView(me, comment, new ArrayList<>());
    }

    /** One page of a post's comments, oldest first, each with its first replies. */
    private Object commentList(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Post post = post(call.integer("dynamicId"));
        int shown = ((Number) store.catalog.config.get("comment_reply_show_max_num")).intValue();
        List<Store.Comment> comments = new ArrayList<>();
        for (Store.Comment comment : store.comments.values()) if (comment.postId == post.id && !comment.deleted) comments.add(comment);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Comment comment : Store.page(comments, call.page(), call.pageSize())) {
            list.add(commentView(me, comment, Store.page(replies(me, comment.id), 0, shown)));
        }
        return list;
    }

    private List<Map<String, Object>> replies(Store.User me, int commentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Reply reply : store.replies.values()) if (reply.commentId == commentId && !reply.deleted) list.add(replyView(me, reply));
        return list;
    }

    /** The post's author or the comment's author may delete it; returns its id. */
    private Object deleteComment(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Comment comment = comment(call.integer("id"));
        if (comment.uid != me.uid && store.posts.get(comment.postId).uid != me.uid) throw new ApiError(400, "无权删除该评论");
        comment.deleted = true;
        return comment.id;
    }

    private Object praiseComment(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Comment comment = comment(call.integer("commentId"));
        if (!comment.praises.remove(me.uid)) comment.praises.add(me.uid);
        return m("commentId", comment.id, "isPraise", comment.praises.contains(me.uid), "praiseNum", comment.praises.size(),
                "toUsersPraiseNum", likesOf(comment.uid), "toUid", comment.uid);
    }

    /** Replies to the comment, or to the author of one of its replies when replyId is given. */
    private Object addReply(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Comment comment = comment(call.integer("commentId"));
        Store.Reply reply = new Store.Reply();
        int replyId = call.integer("replyId");
        if (replyId != 0) {
            reply.replyType = 1;
            reply.replyToUid = reply(replyId).uid;
        } else {
            reply.replyToUid = comment.uid;
        }
        if (store.isBlacklisted(reply.replyToUid, me.uid)) throw new ApiError(400, "对方已将你拉黑");
        reply.id = store.nextId();
        reply.commentId = comment.id;
        reply.uid = me.uid;
        reply.content = call.required("content");
        reply.createTime = System.currentTimeMillis();
        store.replies.put(reply.id, reply);
        server.sendNotice(me, reply.replyToUid, 2, reply.content, store.posts.get(comment.postId), comment.id);
        return replyView(me, reply);
    }

    /** The comment with one page of its replies. */
    private Object replyList(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Comment comment = comment(call.integer("commentId"));
        return commentView(me, comment, Store.page(replies(me, comment.id), call.page(), call.pageSize()));
    }

    private Object deleteReply(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Reply reply = reply(call.integer("id"));
        Store.Comment comment = store.comments.get(reply.commentId);
        if (reply.uid != me.uid && comment.uid != me.uid && store.posts.get(comment.postId).uid != me.uid) {
            throw new ApiError(400, "无权删除该回复");
        }
        reply.deleted = true;
        return m("id", reply.id, "dynamicComment", commentView(me, comment, new ArrayList<>()));
    }

    private Object praiseReply(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Reply reply = reply(call.integer("replyId"));
        if (!reply.praises.remove(me.uid)) reply.praises.add(me.uid);
        return m("commentId", reply.id, "isPraise", reply.praises.contains(me.uid), "praiseNum", reply.praises.size(),
                "toUsersPraiseNum", likesOf(reply.uid), "toUid", reply.uid);
    }

    private Object reportComment(ApiCall call) throws ApiError {
        Store.User me = call.user();
        Store.Comment comment = comment(call.integer("commentId"));
        int replyId = call.integer("replyId");
        if (replyId != 0 && reply(replyId).commentId != comment.id) throw new ApiError(400, "回复不存在或已删除");
        return SocialEndpoints.report(store, me, call.integer("reportId"), 3, comment.id, replyId, 3);
    }
}
