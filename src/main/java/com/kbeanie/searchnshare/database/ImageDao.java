/*
 * Maps Image objects to rows of the images table: it reads them back from cursors, inserts or
 * updates them, and tags a batch with the search entry they came from.
 */
package com.kbeanie.searchnshare.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.entity.SearchEntry;

import java.util.ArrayList;
import java.util.List;

public class ImageDao extends BaseDao {

    public ImageDao(SQLiteDatabase db) {
        super(db);
    }

    @Override
    public String getTableName() {
        return "images";
    }

    /**
     * Walks the cursor from its current position to the end, building one Image per row; an empty
     * cursor gives an empty list.
     */
    private List readImages(Cursor cursor) {
        List<Image> results = new ArrayList<Image>();
        while (cursor.moveToNext()) {
            Image result = new Image();
            result.setId(cursor.getLong(cursor.getColumnIndex("id")));

            result.setTitle(cursor.getString(cursor.getColumnIndex("i_title")));
            result.setUrl(cursor.getString(cursor.getColumnIndex("i_url")));
            result.setQuery(cursor.getString(cursor.getColumnIndex("i_query")));
            result.setSearchId(cursor.getLong(cursor.getColumnIndex("i_search_id")));
            result.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("i_t_url")));
            result.setContentType(cursor.getString(cursor.getColumnIndex("i_content_type")));
            result.setCachedPath(cursor.getString(cursor.getColumnIndex("i_cached_path")));

            result.setWidth(cursor.getInt(cursor.getColumnIndex("i_width")));
            result.setHeight(cursor.getInt(cursor.getColumnIndex("i_height")));

            int cached = cursor.getInt(cursor.getColumnIndex("i_cached"));
            int fav = cursor.getInt(cursor.getColumnIndex("i_fav"));

            // Only a stored 1 counts as true; any other number is false.
            result.setCached(cached == 1 ? true : false);
            result.setFavorite(fav == 1 ? true : false);

            result.setFileSize(cursor.getLong(cursor.getColumnIndex("i_file_size")));

            result.setCreatedAt(getCreatedAt(cursor));
            result.setUpdatedAt(getUpdatedAt(cursor));
            results.add(result);
        }
        return results;
    }

    public Image findById(long id) {
        // With no matching row the list is empty and get(0) throws instead of returning null.
        Cursor cursor = queryWithLimit("id = ?",new String[]{""+id},null,null,null,"1");
        List result = readImages(cursor);
        cursor.close();
        return (Image) result.get(0);
    }

    public Image save(Image image) {
        ContentValues values = new ContentValues();
        // Boolean fields are bound as 1 or 0, matching how readImages decodes i_cached and i_fav.
        values.put("i_cached",image.isCached());
        values.put("i_cached_path",image.getCachedPath());
        values.put("i_content_type",image.getContentType());
        values.put("i_fav",image.isFavorite());
        values.put("i_file_size",image.getFileSize());
        values.put("i_height", image.getHeight());
        values.put("i_query",image.getQuery());
        values.put("i_search_id",image.getSearchId());
        values.put("i_t_url",image.getThumbnailUrl());
        values.put("i_title",image.getTitle());
        values.put("i_url", image.getUrl());
        values.put("i_width",image.getWidth());

        // An id of zero or less marks a new image, so BaseDao inserts; a positive id makes it an
        // update of that row.
        if (image.getId() > 0l) {
            values.put("id",image.getId());
        }

        long id = save(values);
        // Only an insert returns a positive id: a new image inserted as row 7 gets id 7, while an
        // update returns -1 and keeps its id.
        if (id > 0l) {
            image.setId(id);
        }

        return image;
    }

    /**
     * Changes and saves each image in place and returns the same list, so callers see the new ids
     * on their own objects; SearchTask reads the cover's id this way.
     */
    public List assignSearchQuery(List imagesList, SearchEntry entry) {
        for (Object item : imagesList) {
            Image image = (Image) item;
            image.setSearchId(entry.getId());
            image.setQuery(entry.getQuery());
            save(image);
        }
        return imagesList;
    }

    public List findBySearchId(long id) {
        Cursor cursor = query("i_search_id = ?",new String[]{""+id},null,null,null);
        List result = readImages(cursor);
        cursor.close();
        return result;
    }
}
