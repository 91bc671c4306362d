/*
 * Refreshes locally cached reference data and user lists from the server. syncAllData fetches six
 * lists only while their stored JSON is empty, then runs timed syncs that compare a stored time
 * stamp with an interval in minutes from ConfigManager. Each timed callback writes its stamp only
 * after a usable reply, so a failed or empty fetch is retried on the next call. Friends, follows
 * and blacklist are paged: the sync method resets a shared list and offset, and each inner request
 * appends a page and chains the next until a short page arrives, then saves the whole list.
 */
package account;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.db.table.BeBlacklistTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.belvinex.shejiao.model.CoinPriceModel;
import com.belvinex.shejiao.model.CompanyModel;
import com.belvinex.shejiao.model.EduModel;
import com.belvinex.shejiao.model.EmotionModel;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.model.FriendModel;
import com.belvinex.shejiao.model.GiftStoreModel;
import com.belvinex.shejiao.model.JobCategoryModel;
import com.belvinex.shejiao.model.MemberPriceModel;
import com.belvinex.shejiao.model.MyProblemModel;
import com.belvinex.shejiao.model.ProvinceModel;
import com.belvinex.shejiao.model.UsersNotifySettingModel;
import com.belvinex.shejiao.model.UsersTagCategoryModel;
import com.belvinex.shejiao.net.AllEdusRequest;
import com.belvinex.shejiao.net.AllEmotionsRequest;
import com.belvinex.shejiao.net.AllGiftStoreRequest;
import com.belvinex.shejiao.net.AllJobsRequest;
import com.belvinex.shejiao.net.AllMyProblemListRequest;
import com.belvinex.shejiao.net.AllUsersTagRequest;
import com.belvinex.shejiao.net.BeBlacklistRequest;
import com.belvinex.shejiao.net.CityListRequest;
import com.belvinex.shejiao.net.CoinPriceListRequest;
import com.belvinex.shejiao.net.CompanyInfoRequest;
import com.belvinex.shejiao.net.FollowListRequest;
import com.belvinex.shejiao.net.FriendListRequest;
import com.belvinex.shejiao.net.IMContactListRequest;
import com.belvinex.shejiao.net.MemberPriceListRequest;
import com.belvinex.shejiao.net.UserStickerRequest;
import com.belvinex.shejiao.net.UsersNotifySettingGetRequest;

import java.util.ArrayList;
import java.util.List;

import app.contacts.BlacklistDao;
import app.contacts.ConversationDao;
import app.contacts.ContactRepository;
import app.contacts.FollowDao;
import app.contacts.IMContactDao;
import app.contacts.StickerPacksDao;
import app.db.store.BoxStoreHolder;
import app.event.MarkerEvent;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;

import app.util2.PrefsHelper;

public class SyncManager {
	public static SyncManager instance;
	/**
	 * All three page sizes are 20; a reply with at least that many items counts as full and makes
	 * the callback request the next page.
	 */
	public final int blacklistPageSize = 20;
	/**
	 * Holds the blacklist pages of the sync in progress. syncBlacklist replaces it with a new
	 * list, and that new identity is what makes requests from an older chain drop their replies.
	 */
	private List<BeBlacklistTable> blacklist;
	/**
	 * A page index, not an item count: it starts at 0, rises by one per full page, and is passed
	 * as the request's offset.
	 */
	private int followOffset = 0;
	private List<FollowModel> follows;
	public final int followPageSize = 20;
	private int friendOffset = 0;
	private List<FriendModel> friends;
	public final int friendPageSize = 20;
	private int blacklistOffset = 0;

	public SyncManager() {
	}

	public static synchronized SyncManager getInstance() {
		if (instance == null) {
			instance = new SyncManager();
		}
		return instance;
	}

	/**
	 * Deletes conversations via deleteConversationsFromIndex(200) on a new thread, then posts a
	 * MarkerEvent from that same thread. The catch covers only creating and starting the thread;
	 * an exception inside run is not caught here.
	 */
	public final void startBackgroundSync() {
		try {

			Thread thread = new Thread() {
				@Override
				public void run() {
					ConversationDao.deleteConversationsFromIndex(200);
					EventBus.getDefault().post(new MarkerEvent());
				}
			};
			thread.start();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public void syncAllData() {
		try
		{
			// These six files have no time stamp. Each one is fetched only while SPUtils.getInstance().getString returns
			// an empty string for its name. Their callbacks skip null or empty replies, so a
			// failed fetch is retried on the next call.
			String jobs = SPUtils.getInstance().getString("jobs.json");
			if (TextUtils.isEmpty(jobs)) {
				new JobsSyncRequest().request();
			}
			String citys = SPUtils.getInstance().getString("city.json");
			if (TextUtils.isEmpty(citys)) {
				new CitySyncRequest().request();
			}
			String tags = SPUtils.getInstance().getString("tags.json");
			if (TextUtils.isEmpty(tags)) {
				new TagsSyncRequest().request();
			}

			String problems = SPUtils.getInstance().getString("allproblem.json");
			if (TextUtils.isEmpty(problems)) {
				new ProblemSyncRequest().request();
			}

			String edus = SPUtils.getInstance().getString("edus.json");
			if (TextUtils.isEmpty(edus)) {
				new EduSyncRequest().request();
			}

			String emotions = SPUtils.getInstance().getString("emotions.json");
			if (TextUtils.isEmpty(emotions)) {
				new EmotionSyncRequest().request();
			}


			// 启动数据同步任务
			syncStickers();
			// syncStickers and each sync call from here on catch their own exceptions, so one
			// failing does not stop the rest; an exception while reading or requesting the six
			// lists above skips every later step.
			syncGiftStore();
			syncMemberPrices();
			syncCoinPrices();
			syncFollows();
			syncFriends();
			syncNotifySettings();

			syncBlacklist();
			startBackgroundSync();

			// Runs on every call with no stored-JSON or time check, and its callback writes no
			// time stamp.
			new CompanyInfoSyncRequest().request();

		}catch (Exception e){
			e.printStackTrace();
		}


	}


	public final void syncFollows() {
		try {
			long lastSyncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), "follow_sync_time");
			// The config interval is in minutes: with 30 the threshold is 60 * 1000 * 30 =
			// 1,800,000 ms, so a sync 20 minutes ago is skipped and one 31 minutes ago runs. The
			// long literals keep the product in long arithmetic. Every timed sync below uses this
			// rule with its own key and interval.
			if ((System.currentTimeMillis() - lastSyncTime) > 60L * 1000L * ConfigManager.getInstance().getConfig().getFollowSyncTime()) {
				// A fresh list plus offset 0 restarts paging; a chain still running from an
				// earlier call holds the old list and drops its replies.
				follows = new ArrayList<>();
				followOffset = 0;
				new FollowSyncRequest().request(followOffset, followPageSize);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public final void syncCoinPrices() {
		try {
			long lastSyncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), "syn_coin_price_time");
			if ((System.currentTimeMillis() - lastSyncTime) > 60L * 1000L *
					ConfigManager.getInstance().getConfig().getCoinPriceSyncTime()) {
				new CoinPriceSyncRequest().request();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public final void syncGiftStore() {
		try {
			long lastSyncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), "gift_store_syn_time");
			if ((System.currentTimeMillis() - lastSyncTime) > 60L * 1000L *
					ConfigManager.getInstance().getConfig().getGiftStoreSyncTime()) {
				new GiftStoreSyncRequest().request();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * No time gate: every call fetches the given uids.
	 */
	public void syncImContacts(List<Integer> uids) {
		new ImContactSyncRequest().request(uids);
	}

	public final void syncStickers() {
		try {
			// Each logged-in user has a separate sticker time stamp. If getLoginUser() returns
			// null, the dereference throws, the catch prints it and no sync starts.
			String key = "syn_sticker_time_" + LoginManager.getInstance().getLoginUser().uid;
			long lastSyncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), key);
			if ((System.currentTimeMillis() - lastSyncTime) > 60L * 1000L *
					ConfigManager.getInstance().getConfig().getUsersStickePacksSyncTime()) {
				new StickerSyncRequest().request();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public final void syncMemberPrices() {
		try {
			long lastSyncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), "syn_member_price_time");
			if ((System.currentTimeMillis() - lastSyncTime) > 60L * 1000L *
					ConfigManager.getInstance().getConfig().getMemberPriceSyncTime()) {
				new MemberPriceSyncRequest().request();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public final void syncBlacklist() {
		try {
			long syncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), "be_blacklist_sync_time");
			if ((System.currentTimeMillis() - syncTime) > 60L * 1000L *
					ConfigManager.getInstance().getConfig().getBeBlacklistSyncTime()) {
				blacklist = new ArrayList<>();
				blacklistOffset = 0;
				new BlacklistSyncRequest().request(blacklistOffset, blacklistPageSize);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public final void syncNotifySettings() {
		try {
			long syncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), "users_notify_setting_syn_time");
			if ((System.currentTimeMillis() - syncTime) > 60L * 1000L *
					ConfigManager.getInstance().getConfig().getUsersNotifySettingSyncTtime()) {
				new NotifySettingSyncRequest().request();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public final void syncFriends() {
		try {
			long syncTime = PrefsHelper.getLong2(LocationCache.getInstance().getContext(), "users_contact_sync_time");
			if ((System.currentTimeMillis() - syncTime) > 60L * 1000L *
					ConfigManager.getInstance().getConfig().getUsersContactSyncTime()) {
				friends = new ArrayList<>();
				friendOffset = 0;
				new FriendSyncRequest().request(friendOffset, friendPageSize);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Stores the reply as JSON under jobs.json only when it has items, and writes no time stamp;
	 * the next five classes follow the same pattern with their own keys.
	 */
	public static class JobsSyncRequest extends AllJobsRequest {
		@Override
		public void onPostExecute(List<JobCategoryModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("jobs.json", new Gson().toJson(models));
		}
	}

	public static class CitySyncRequest extends CityListRequest {
		@Override
		public void onPostExecute(List<ProvinceModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("city.json", new Gson().toJson(models));
		}
	}

	public static class TagsSyncRequest extends AllUsersTagRequest {
		@Override
		public void onPostExecute(List<UsersTagCategoryModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("tags.json", new Gson().toJson(models));
		}
	}

	public static class ProblemSyncRequest extends AllMyProblemListRequest {
		@Override
		public void onPostExecute(List<MyProblemModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("allproblem.json", new Gson().toJson(models));
		}
	}

	public static class EduSyncRequest extends AllEdusRequest {
		@Override
		public void onPostExecute(List<EduModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("edus.json", new Gson().toJson(models));
		}
	}

	public static class EmotionSyncRequest extends AllEmotionsRequest {
		@Override
		public void onPostExecute(List<EmotionModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("emotions.json", new Gson().toJson(models));
		}
	}

	public static class StickerSyncRequest extends UserStickerRequest {
		@Override
		public void onPostExecute(List<StickerPacksTable> models) {
			try
			{
				if(models == null || models.size() == 0){
					return;
				}

				for(StickerPacksTable table : models){

					// A pack that is already stored is skipped, and later packs are still saved.
					if(StickerPacksDao.existsStickerPack(table.id)){
						continue;
					}

					// The pack is put into the box before its stickers list is copied into
					// table.sticker and StickerPacksDao.saveStickerPack runs.
					BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).put(table);

					table.sticker.addAll(table.stickers);

					StickerPacksDao.saveStickerPack(table);


				}

				// The key is rebuilt from whoever is logged in when the reply arrives. The stamp
				// is written even when every pack was already stored, but an empty reply returns
				// earlier and writes nothing, so the sync stays due.
				String key = "syn_sticker_time_" + LoginManager.getInstance()
						.getLoginUser().uid;

				PrefsHelper.putLong2(LocationCache.getInstance().getContext(), key, System.currentTimeMillis());
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}

	public static class ImContactSyncRequest extends IMContactListRequest {
		@Override
		public void onPostExecute(List<IMContactTable> imContacts) {
			try
			{
				// Only a non-empty reply saves contacts and posts a MarkerEvent.
				if (imContacts != null && imContacts.size() > 0) {
					IMContactDao.saveContacts(imContacts);
					EventBus.getDefault().post(new MarkerEvent());
				}
			}catch (Exception e){
				e.printStackTrace();
			}


		}
	}

	public static class MemberPriceSyncRequest extends MemberPriceListRequest {
		@Override
		public void onPostExecute(List<MemberPriceModel> models) {
			// A null or empty reply leaves both the JSON and the time stamp untouched, so the next
			// syncMemberPrices call fetches again; the coin price and gift store callbacks below
			// work the same way.
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("member_price.json", new Gson().toJson(models));
			PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "syn_member_price_time", System.currentTimeMillis());
		}
	}

	public static class CoinPriceSyncRequest extends CoinPriceListRequest {
		@Override
		public void onPostExecute(List<CoinPriceModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("coin_price.json", new Gson().toJson(models));
			PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "syn_coin_price_time",
					System.currentTimeMillis());
		}
	}

	public static class GiftStoreSyncRequest extends AllGiftStoreRequest {
		@Override
		public void onPostExecute(List<GiftStoreModel> models) {
			if (models == null || models.size() <= 0) {
				return;
			}
			SPUtils.getInstance().put("gift_store.json", new Gson().toJson(models));
			PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "gift_store_syn_time", System.currentTimeMillis());
		}
	}

	public static class NotifySettingSyncRequest extends UsersNotifySettingGetRequest {
		@Override
		public void onPostExecute(UsersNotifySettingModel email) {
			// Unlike the list callbacks, only null is rejected; any non-null model is stored and
			// stamps the time.
			if (email != null) {
				SPUtils.getInstance().put("users_notify_setting.json",
						new Gson().toJson(email));
				PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "users_notify_setting_syn_time",
						System.currentTimeMillis());
			}
		}
	}

	public static class CompanyInfoSyncRequest extends CompanyInfoRequest{
		@Override
		public void onPostExecute(CompanyModel model) {
			if(model== null){
				return;
			}
			SPUtils.getInstance().put("company_info.json", new Gson().toJson(model));
		}
	}
	/**
	 * Inner, non-static class so it can read and update friends and friendOffset of the owning
	 * SyncManager. passFriends is captured when the object is built: the list syncFriends just
	 * created, or that same list again when a page chains the next request.
	 */
	@SuppressLint("StaticFieldLeak")
	public class FriendSyncRequest extends FriendListRequest {
		private final List<FriendModel> passFriends = friends;

		@Override
		public void onPostExecute(List<FriendModel> friendModels) {
			try
			{
				// A newer syncFriends call has replaced friends, so this reply belongs to an
				// abandoned chain and is dropped.
				if (friends == null || passFriends != friends) {
					return;
				}
				// A null reply ends the chain with nothing saved and no time stamp, so the next
				// syncFriends call starts over.
				if (friendModels == null) {
					return;
				}
				friends.addAll(friendModels);
				// With 45 friends, pages of 20 and 20 chain to offsets 1 and 2, and the third page
				// of 5 is short, so all 45 are saved. With exactly 40, a third request is still
				// made, and the save happens only if it returns a list shorter than 20 rather than
				// null.
				if (friendModels.size() >= friendPageSize) {
					friendOffset++;
					new FriendSyncRequest().request(friendOffset, friendPageSize);
				} else {
					// updateDeleteState(true) runs before saveFriends gets the accumulated list,
					// then the sync time is stamped.
					ContactRepository.updateDeleteState(true);
					ContactRepository.saveFriends(friends);
					PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "users_contact_sync_time",
							System.currentTimeMillis());
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}

	/**
	 * Same paging and stale-list check as FriendSyncRequest, over follows and followOffset; the
	 * finished list goes to FollowDao.saveFollows.
	 */
	@SuppressLint("StaticFieldLeak")
	public class FollowSyncRequest extends FollowListRequest {
		private final List<FollowModel> passFollows = follows;

		@Override
		public void onPostExecute(List<FollowModel> followModels) {
			try
			{
				if (follows == null || passFollows != follows) {
					return;
				}
				if (followModels == null) {
					return;
				}
				follows.addAll(followModels);
				if (followModels.size() >= followPageSize) {
					followOffset++;
					new FollowSyncRequest().request(followOffset, followPageSize);
				} else {
					FollowDao.saveFollows(follows);
					PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "follow_sync_time",
							System.currentTimeMillis());
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same paging and stale-list check for the blacklist; on the short page the accumulated list
	 * goes to BlacklistDao.insertBlacklists and the time is stamped.
	 */
	@SuppressLint("StaticFieldLeak")
	public class BlacklistSyncRequest extends BeBlacklistRequest {
		private final List<BeBlacklistTable> passBlacklist = blacklist;

		@Override
		public void onPostExecute(List<BeBlacklistTable> beBlacklistModels) {
			try
			{
				if (blacklist == null || passBlacklist != blacklist) {
					return;
				}
				if (beBlacklistModels == null) {
					return;
				}
				blacklist.addAll(beBlacklistModels);
				if (beBlacklistModels.size() >= blacklistPageSize) {
					blacklistOffset++;
					new BlacklistSyncRequest().request(blacklistOffset, blacklistPageSize);
				} else {
					BlacklistDao.insertBlacklists(blacklist);
					PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "be_blacklist_sync_time",
							System.currentTimeMillis());
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}
}
