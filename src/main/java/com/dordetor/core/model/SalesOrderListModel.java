/*
 * Parses one page of a sales-order listing. The constructor reads the paging fields as strings and
 * hands the "LMySalesOrder" array to getLMY, which wraps each element in an
 * OrderListLMySalesOrder. Failures are logged through LLog instead of being thrown.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesOrderListModel {
    private String Page;
    private String TotalPageCount;
    private String TotalRecordCount;
    private ArrayList<OrderListLMySalesOrder> LMySalesOrder;

    /**
     * A missing key stops parsing at that point, so a missing "Page" leaves all four fields null.
     */
    public SalesOrderListModel(JSONObject soObj) {
        try {
            this.Page = soObj.getString("Page");
            this.TotalPageCount = soObj.getString("TotalPageCount");
            this.TotalRecordCount = soObj.getString("TotalRecordCount");
            this.LMySalesOrder = getLMY(soObj.getJSONArray("LMySalesOrder"));
        } catch (Exception e) {
            LLog.d("ERROR", e.getMessage());
        }
    }

    private ArrayList<OrderListLMySalesOrder> getLMY(JSONArray lmySalesOrderArray) {
        ArrayList<OrderListLMySalesOrder> orderListLMySalesOrders = new ArrayList<OrderListLMySalesOrder>();
        // The try sits inside the loop, so a bad element is logged and skipped while the remaining
        // elements are still added.
        for (int i = 0; i < lmySalesOrderArray.length(); i++) {
            try {
                JSONObject soListObj = lmySalesOrderArray.getJSONObject(i);
                orderListLMySalesOrders.add(new OrderListLMySalesOrder(soListObj));
            } catch (Exception e) {
                LLog.d("ERROR", e.getMessage());
            }
        }
        return orderListLMySalesOrders;
    }

    public ArrayList<OrderListLMySalesOrder> getLMySalesOrder() {
        return LMySalesOrder;
    }

    public String getPage() {
        return Page;
    }

    public String getTotalPageCount() {
        return TotalPageCount;
    }

    public String getTotalRecordCount() {
        return TotalRecordCount;
    }
}
