/*
 * Holds one CategoryType value in a final field. The nested enum names six categories: movie,
 * music, books, Q&A, tags and users.
 */
package app.event;

public class CategoryEvent {
    public final CategoryType category;

    public CategoryEvent(CategoryType category) {
        this.category = category;
    }

    /**
     * Declaration order fixes the ordinals, MOVIE 0 through USERS 5, so reordering the constants
     * changes them.
     */
    public enum CategoryType {
        /**
         * 电影
         */
        MOVIE,
        /**
         * 音乐
         */
        MUSIC,
        /**
         * 图书
         */
        BOOKS,
        /**
         * 问答
         */
        ANSWER,
        /**
         * 标签
         */
        TAGS,
        /**
         * 用戶
         */
        USERS
    }
}
