/*
 * Declares the operations on the qna table: single-row insert and update, deleting every row of
 * one product, and reads that hand back raw Cursors. The caller must close each returned Cursor.
 * The reads support an existence check by thread detail id, per-product question lists ordered
 * newest first, and finding the product that owns the oldest dateCreated so deleteProduct can drop
 * its rows.
 */
package com.dordetor.core.roomdb.entity.qna;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface QNADao {

    @Insert
    void insertQNA(QNAEntity qnaEntity);

    @Update
    void updateQNATable(QNAEntity qnaEntity);

    /**
     * The outer comparison is on the raw dateCreated text, so a row matches only when it is stored
     * in the same YYYY-MM-DD HH:MM:SS form that DATETIME returns. If several rows share that
     * oldest value, each of their productIds comes back.
     */
    @Query("SELECT productId from qna WHERE dateCreated IN ( SELECT MIN(DATETIME(dateCreated)) FROM qna)")
    Cursor getOldProductId();

    @Query("SELECT 1 FROM qna WHERE threadDetailId=:threadDetailId ")
    Cursor isThreadDetailIdExists(String threadDetailId);

    /**
     * Returns one row per distinct productId, so the cursor's count equals the number of products
     * stored. In SQLite the other columns of each row come from an arbitrary member of its group.
     */
    @Query("SELECT * FROM qna GROUP BY productId")
    Cursor is50Product();

    @Query("DELETE FROM qna WHERE  productId=:productId ")
    void deleteProduct(String productId);

    @Query("SELECT * FROM qna WHERE threadDetailId=:threadDetailId ")
    Cursor getThreadDetailIdExists(String threadDetailId);

    @Query("SELECT threadDetailId, threadId, question, answer, qDate, aDate, sellerId, buyerId, isAnswered, transLog, status, qnaCategory FROM qna WHERE productId=:productId ORDER BY datetime(qDate) DESC")
    Cursor getQNAItem(String productId);

    @Query("SELECT threadDetailId, threadId, question, answer, qDate, aDate, sellerId, buyerId, isAnswered, transLog, status, qnaCategory FROM qna WHERE productId=:productId AND qnaCategory =:filter ORDER BY datetime(qDate) DESC")
    Cursor getQNAItemFilter(String productId, String filter);
}
