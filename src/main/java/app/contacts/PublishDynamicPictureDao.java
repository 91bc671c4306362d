/*
 * Stores picture records for published dynamics in ObjectBox. It lists them by dynamic, finds an
 * existing record by its path MD5, counts them by status and saves them. Store exceptions are
 * caught and printed, and the readers then return null or 0.
 */
package app.contacts;

import com.belvinex.shejiao.db.table.PublishDynamicPictureTable;
import com.belvinex.shejiao.db.table.PublishDynamicPictureTable_;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import app.db.store.BoxStoreHolder;

public class PublishDynamicPictureDao {

	/**
	 * 根据动态ID获取所有图片
	 *
	 * @param dynamicId 动态ID
	 * @return 图片列表
	 */
	public static List<PublishDynamicPictureTable> getPicturesByDynamicId(long dynamicId) {
		try {
			// Returns null on a store error, but an empty list when the dynamic just has no
			// pictures.
			return BoxStoreHolder.getStore().boxFor(PublishDynamicPictureTable.class).query()
					.equal(PublishDynamicPictureTable_.dynamicId, dynamicId)
					.build().find();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据MD5查询是否已存在相同图片记录
	 *
	 * @param md5 图片MD5
	 * @return 记录对象
	 */
	public static PublishDynamicPictureTable findByPathMd5(String md5) {
		try {
			// Matches the MD5 string case-sensitively; if several records are equal, the first is
			// returned, and null when none exists.
			return BoxStoreHolder.getStore().boxFor(PublishDynamicPictureTable.class).query()
					.equal(PublishDynamicPictureTable_.pathMd5, md5, QueryBuilder.StringOrder.CASE_SENSITIVE)
					.build().findFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据状态和动态ID统计图片数量
	 *
	 * @param state     图片状态
	 * @param dynamicId 动态ID
	 * @return 数量
	 */
	public static long countByStatus(int state, long dynamicId) {
		try {
			// Both filters must match, so pictures of other dynamics with the same status are not
			// counted.
			return BoxStoreHolder.getStore().boxFor(PublishDynamicPictureTable.class).query()
					.equal(PublishDynamicPictureTable_.status, state)
					.equal(PublishDynamicPictureTable_.dynamicId, dynamicId)
					.build().count();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0L;
	}

	/**
	 * 保存图片记录
	 *
	 * @param entity 图片实体类
	 */
	public static void savePicture(PublishDynamicPictureTable entity) {
		try {
			BoxStoreHolder.getStore().boxFor(PublishDynamicPictureTable.class).put(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
