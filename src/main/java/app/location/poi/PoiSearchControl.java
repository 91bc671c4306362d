/*
 * Search contract: search configures with callback and query, start runs it, stop releases it.
 */
package app.location.poi;

public interface  PoiSearchControl {

    void search(PoiCallback presenter, PoiSearcher.SearchQuery searchQuery);
    void start();
    void stop();
}
