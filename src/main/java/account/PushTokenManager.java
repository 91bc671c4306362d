/*
 * Stores one push token per service in PrefsHelper, each under its own key, and mirrors the full
 * set to the server. The static tokens field acts as a gate: uploadTokens does nothing until a
 * non-null server model has been received. For that reason fetchTokens runs GetTokensRequest while
 * the field is null and otherwise uploads directly. Each setter stores its token and then calls
 * uploadTokens, which rebuilds the whole upload from stored keys. Replies to both requests replace
 * the static field.
 */
package account;

import com.heytap.msp.push.HeytapPushManager;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.model.UsersPushTokenModel;
import com.belvinex.shejiao.net.GetUsersPushTokenRequest;
import com.belvinex.shejiao.net.UsersPushTokenUpdateRequest;

import app.util2.PrefsHelper;

/**
 * 推送令牌管理器
 * 该类用于管理用户的推送令牌，包括获取、设置和上传不同推送服务的令牌信息。
 * 使用单例模式确保在应用中只有一个实例。
 * 此类主要功能包括：
 * - 获取用户的推送令牌，包括华为、小米、极光、魅族、OPPO、友盟、VIVO 和信鸽等推送服务。
 * - 设置和上传推送令牌的信息。
 * - 处理与服务器的交互，以更新用户的推送令牌。
 */
public class PushTokenManager {

    private static PushTokenManager instance; // 单例实例
    /**
     * Null until a non-null reply from either request arrives; while it is null, every upload is
     * skipped.
     */
    private static UsersPushTokenModel tokens; // 用户推送令牌信息

    /**
     * 获取单例实例
     * 如果实例尚未创建，则创建一个新的实例。
     *
     * @return 返回 PushTokenManager 的单例实例。
     */
    public static synchronized PushTokenManager getInstance() {
        if (instance == null) {
            instance = new PushTokenManager();
        }
        return instance;
    }

    /**
     * 获取用户的推送令牌，如果令牌为空，则请求新的令牌。
     * 如果令牌已存在，则将其上传至服务器。
     */
    public void fetchTokens() {
        // 如果没有数据，则动态获取
        if (getTokens() == null) {
            // A failed or null reply leaves tokens null, so setter calls keep storing tokens but
            // upload nothing.
            new GetTokensRequest().request();
        } else {
            uploadTokens();
        }
    }

    /**
     * 获取用户的推送令牌信息
     *
     * @return 返回用户的 UsersPushTokenModel。
     */
    private UsersPushTokenModel getTokens() {
        return tokens;
    }

    /**
     * 设置用户的推送令牌信息
     *
     * @param usersPushTokenModel 要设置的用户推送令牌模型
     */
    private static UsersPushTokenModel setTokens(UsersPushTokenModel usersPushTokenModel) {
        // Static so that the static nested UpdateTokensRequest can also call it.
        tokens = usersPushTokenModel;
        return usersPushTokenModel;
    }

    /**
     * 获取华为推送令牌
     *
     * @return 返回华为推送令牌字符串
     */
    public String getHuaweiToken() {
        // Getters read storage on every call rather than the tokens model, so an upload always
        // carries the latest stored values.
        return PrefsHelper.getString2(MyApplication.getInstance(), "huaweipush");
    }

    /**
     * 设置华为推送令牌
     *
     * @param token 要设置的华为推送令牌
     */
    public void setHuaweiToken(String token) {
        // Stored before uploading, so a token set while uploads are skipped is kept and sent with
        // the first upload after tokens arrives.
        PrefsHelper.putString2(MyApplication.getInstance(), "huaweipush", token);
        uploadTokens();
    }

    /**
     * 获取小米推送令牌
     *
     * @return 返回小米推送令牌字符串
     */
    public String getMiToken() {
        return PrefsHelper.getString2(MyApplication.getInstance(), "mipush");
    }

    /**
     * 设置小米推送令牌
     *
     * @param token 要设置的小米推送令牌
     */
    public void setMiToken(String token) {
        PrefsHelper.putString2(MyApplication.getInstance(), "mipush", token);
        uploadTokens();
    }

    /**
     * 获取极光推送令牌
     *
     * @return 返回极光推送令牌字符串
     */
    public String getJpushToken() {
        return PrefsHelper.getString2(MyApplication.getInstance(), "jpush");
    }

    /**
     * 设置极光推送令牌
     *
     * @param token 要设置的极光推送令牌
     */
    public void setJpushToken(String token) {
        PrefsHelper.putString2(MyApplication.getInstance(), "jpush", token);
        uploadTokens();
    }

    /**
     * 获取魅族推送令牌
     *
     * @return 返回魅族推送令牌字符串
     */
    public String getMeizuToken() {
        return PrefsHelper.getString2(MyApplication.getInstance(), "meizupush");
    }

    /**
     * 设置魅族推送令牌
     *
     * @param token 要设置的魅族推送令牌
     */
    public void setMeizuToken(String token) {
        PrefsHelper.putString2(MyApplication.getInstance(), "meizupush", token);
        uploadTokens();
    }

    /**
     * 获取 OPPO 推送令牌
     *
     * @return 返回 OPPO 推送令牌字符串
     */
    public String getOppoToken() {
        return PrefsHelper.getString2(MyApplication.getInstance(), "opush");
    }

    /**
     * 设置 OPPO 推送令牌
     *
     * @param token 要设置的 OPPO 推送令牌
     */
    public void setOppoToken(String token) {
        PrefsHelper.putString2(MyApplication.getInstance(), "opush", token);
        uploadTokens();
    }

    /**
     * 获取友盟推送令牌
     *
     * @return 返回友盟推送令牌字符串
     */
    public String getUmToken() {
        return PrefsHelper.getString2(MyApplication.getInstance(), "umpush");
    }

    /**
     * 设置友盟推送令牌
     *
     * @param token 要设置的友盟推送令牌
     */
    public void setUmToken(String token) {
        PrefsHelper.putString2(MyApplication.getInstance(), "umpush", token);
        uploadTokens();
    }

    /**
     * 获取 VIVO 推送令牌
     *
     * @return 返回 VIVO 推送令牌字符串
     */
    public String getVivoToken() {
        return PrefsHelper.getString2(MyApplication.getInstance(), "vivopush");
    }

    /**
     * 设置 VIVO 推送令牌
     *
     * @param token 要设置的 VIVO 推送令牌
     */
    public void setVivoToken(String token) {
        PrefsHelper.putString2(MyApplication.getInstance(), "vivopush", token);
        uploadTokens();
    }

    /**
     * 获取信鸽推送令牌
     *
     * @return 返回信鸽推送令牌字符串
     */
    public String getXgToken() {
        return PrefsHelper.getString2(MyApplication.getInstance(), "xgpush");
    }

    /**
     * 设置信鸽推送令牌
     *
     * @param token 要设置的信鸽推送令牌
     */
    public void setXgToken(String token) {
        PrefsHelper.putString2(MyApplication.getInstance(), "xgpush", token);
        uploadTokens();
    }

    /**
     * 上传推送令牌至服务器
     * 收集所有的推送令牌信息并发送更新请求。
     */
    private void uploadTokens() {
        try {
            // The fetched model serves only as this gate; none of its fields are copied into the
            // new model.
            if (tokens == null) return;
            UsersPushTokenModel model = new UsersPushTokenModel();
            model.umpush = getUmToken();
            model.mipush = getMiToken();
            model.xgpush = getXgToken();
            model.huaweipush = getHuaweiToken();
            model.jpush = getJpushToken();
            model.opush = getOppoToken();
            model.vivopush = getVivoToken();
            model.meizupush = getMeizuToken();
            try {
                // Has its own try so that a failure here leaves isSupportOppo unset while the
                // upload still goes out.
                model.isSupportOppo = HeytapPushManager.isSupportPush(LocationCache.getInstance().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 发送更新请求
            new UpdateTokensRequest().request(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内部类，用于获取推送令牌的请求
     * 继承自 GetUsersPushTokenRequest，封装了获取令牌的逻辑。
     */
    class GetTokensRequest extends GetUsersPushTokenRequest {
        @Override
        public void onPostExecute(UsersPushTokenModel usersPushTokenModel) {
            // A null reply sets nothing and uploads nothing, so the gate stays closed.
            if (usersPushTokenModel != null) {
                // Set before uploadTokens so that its null check passes.
                setTokens(usersPushTokenModel);
                uploadTokens();
            }
        }
    }

    /**
     * 内部类，用于更新推送令牌的请求
     * 继承自 UsersPushTokenUpdateRequest，封装了更新令牌的逻辑。
     */
    static class UpdateTokensRequest extends UsersPushTokenUpdateRequest {
        @Override
        public void onPostExecute(UsersPushTokenModel usersPushTokenModel) {
            if (usersPushTokenModel != null) {
                // A null reply keeps the previous model, so later uploads stay allowed.
                setTokens(usersPushTokenModel);
            }
        }
    }
}
