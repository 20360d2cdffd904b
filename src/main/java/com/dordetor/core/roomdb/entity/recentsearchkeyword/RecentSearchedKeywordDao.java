/*
 * Room DAO over the recent_searched_keyword table. Most user-scoped queries match both the given
 * userId and rows whose userId is empty, so keywords saved without a user are treated as belonging
 * to every user.
 */
package com.dordetor.core.roomdb.entity.recentsearchkeyword;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface RecentSearchedKeywordDao {
    /**
     * A conflicting key replaces the stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertKeyword(RecentSearchedKeywordEntity keyword);

    @Update
    void updateTable(RecentSearchedKeywordEntity keyword);

    @Query("SELECT * FROM recent_searched_keyword")
    LiveData<List<RecentSearchedKeywordEntity>> getKeyword();

    /**
     * Also deletes rows stored with an empty userId, not only the given user's rows.
     */
    @Query("DELETE FROM recent_searched_keyword WHERE (userId=:userId OR userId='')")
    void deleteAllKeyword(String userId);

    @Query("SELECT 1 FROM recent_searched_keyword WHERE keyword=:keyword AND (userId=:userId OR userId='')")
    Cursor getKeywordExist(String keyword, String userId);

    @Query("SELECT  * FROM recent_searched_keyword WHERE keyword =:keyword AND (userId=:userId OR userId='')")
    Cursor getExistKeyword(String keyword, String userId);

    /**
     * The stored keyword is lowercased and stripped of spaces before comparing, so the caller must
     * pass the keyword already lowercased and space-free, e.g. "Red Shoe" as "redshoe".
     */
    @Query("SELECT 1 FROM recent_searched_keyword WHERE REPLACE(lower(keyword),' ','')= :trimSpaceKeyword AND (userId=:userId OR userId='') ")
    Cursor getTrimKeywordExist(String trimSpaceKeyword, String userId);

    /**
     * LIKE takes the argument as the pattern, so the caller supplies any % wildcards. GROUP BY
     * collapses duplicate keywords, and results come newest first by dateCreatedInMillis.
     */
    @Query("SELECT  keywordId, keyword, dateCreated FROM recent_searched_keyword WHERE keyword LIKE :keyword AND (userId=:userId OR userId='')" +
            "GROUP BY keyword " +
            "ORDER BY dateCreatedInMillis DESC")
    Cursor getSuggestionsCursor(String keyword, String userId);

    @Query("UPDATE recent_searched_keyword SET dateCreatedInMillis =:dateCreatedInMillis WHERE keywordId = :id")
    void updateDateCreatedInMillisById(Long dateCreatedInMillis, Integer id);

    /**
     * Rows whose millisecond timestamp is unset; their ids and text dates let a caller fill it in
     * through updateDateCreatedInMillisById.
     */
    @Query("SELECT keywordId, dateCreated FROM recent_searched_keyword WHERE dateCreatedInMillis IS NULL")
    List<DateCreatedTuple> getAllDateCreatedWithoutMillis();
}
