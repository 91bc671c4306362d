/*
 * Saves published dynamics in ObjectBox and finds them by id or publish_id, catching and printing
 * any store exception. updateStatus reads one row, changes its status and writes it back through
 * savePublishDynamic.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.PublishDynamicTable;
import com.belvinex.shejiao.db.table.PublishDynamicTable_;

import io.objectbox.query.QueryBuilder;

import app.db.store.BoxStoreHolder;

public class PublishDynamicDao {

	/**
	 * 根据ID获取动态
	 *
	 * @param dynamicId 动态ID
	 * @return 动态对象
	 */
	public static PublishDynamicTable findById(long dynamicId) {
		try {
			// findFirst returns null, without throwing, when no row has this id.
			return BoxStoreHolder.getStore().boxFor(PublishDynamicTable.class).query()
					.equal(PublishDynamicTable_.id, dynamicId)
					.build().findFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存动态
	 *
	 * @param publishDynamicTable 动态实体类
	 */
	public static void savePublishDynamic(PublishDynamicTable publishDynamicTable) {
		try {
			BoxStoreHolder.getStore().boxFor(PublishDynamicTable.class).put(publishDynamicTable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新动态状态
	 *
	 * @param publishId 发布ID
	 * @param status    状态
	 */
	public static void updateStatus(String publishId, int status) {
		try {
			// If several rows share the publish_id, findFirst with no sort order takes one of them
			// and only that row is updated; if none matches, nothing is saved.
			PublishDynamicTable publishDynamicTable =
					BoxStoreHolder.getStore().boxFor(PublishDynamicTable.class).query()
					.equal(PublishDynamicTable_.publish_id, publishId, QueryBuilder.StringOrder.CASE_SENSITIVE)
					.build().findFirst();
			if (publishDynamicTable != null) {
				publishDynamicTable.status = status;
				savePublishDynamic(publishDynamicTable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
