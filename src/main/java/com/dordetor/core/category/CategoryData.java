/*
 * Loads the category tree for a caller, preferring a static in-memory list, then a cache file in
 * app storage, then an HTTP download of the category XML. The cache is read on a worker thread and
 * handed back through a Handler; cached text of 1000 characters or fewer is treated as unusable
 * and triggers a download. Cached and downloaded text both pass through onReceiveHttpCallBack,
 * which parses a plist, prepends an "All" row and notifies the CategoryDataInterface callback, but
 * only downloaded text replaces the cache file. insertDB separately walks up to four category
 * levels into CategorySuggestionDataStore.
 */
package com.dordetor.core.category;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dordetor.core.R;
import com.dordetor.core.sql.CategorySuggestionDataStore;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

public class CategoryData implements HttpCallBack, AlertView.AlertViewListener {
    /**
     * Marks results that came from the network; cached text is passed with request code 0, which
     * is how onReceiveHttpCallBack knows not to rewrite the cache.
     */
    protected final int CATEGORY_LOAD_CODE = 9324;
    protected Activity _instance;
    protected String CACHE_FILE_NAME;
    /**
     * Must implement CategoryDataInterface; the cast happens only when a list is delivered, so a
     * wrong type fails at that moment rather than in the constructor.
     */
    private Object mCallBack;
    /**
     * Static, so one parsed list is shared by every CategoryData in the process; it is set after a
     * successful parse and emptied and nulled by deleteCache.
     */
    public static ArrayList<HashMap<?,?>> categoryArryList;

    public interface CategoryDataInterface{
        void OnCategoryDataLoaded(ArrayList<HashMap<?,?>> categoryArryList);
    }

    public CategoryData(Activity activity, Object mCallBack){
        this._instance = activity;
        this.mCallBack = mCallBack;
        // The default cache file name; setCacheFileName can replace it before loading starts.
        CACHE_FILE_NAME = "dordetor_category.db";
    }

    public void loadCategoryData(){
        // Use the in-memory list if present, otherwise read the cache file
        if(categoryArryList != null){
            ((CategoryDataInterface) mCallBack).OnCategoryDataLoaded(categoryArryList);
        }else{
            readFromCache();
        }
    }

    private void readFromCache() {
        // The Handler binds to the Looper of the thread calling readFromCache, so
        // processCacheContent and the caller's callback run on that thread; calling from a thread
        // without a Looper throws.
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                String strResult = message.getData().getString("RESULT");
                processCacheContent(strResult);
                return true;
            }
        });
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String strResult = "";
                try {
                    InputStream inputStream = _instance.getApplicationContext()
                            .openFileInput(CACHE_FILE_NAME);
                    if (inputStream != null) {
                        InputStreamReader inputStreamReader = new InputStreamReader(
                                inputStream);
                        BufferedReader bufferedReader = new BufferedReader(
                                inputStreamReader);
                        String receiveString = "";
                        StringBuilder stringBuilder = new StringBuilder();
                        while ((receiveString = bufferedReader.readLine()) != null) {
                            // Lines are appended without separators, so line breaks in the cached
                            // file are dropped from the result.
                            stringBuilder.append(receiveString);
                        }
                        inputStream.close();
                        strResult = stringBuilder.toString();
                    }
                } catch (FileNotFoundException e) {
                    Bundle b = new Bundle();
                    b.putString("RESULT", "");
                    Message m = new Message();
                    m.setData(b);
                    handler.sendMessage(m);
                    return;
                } catch (IOException | OutOfMemoryError e) {
                    Bundle b = new Bundle();
                    b.putString("RESULT", "");
                    Message m = new Message();
                    m.setData(b);
                    handler.sendMessage(m);
                    return;
                } catch (Throwable e) {
                    Bundle b = new Bundle();
                    b.putString("RESULT", "");
                    Message m = new Message();
                    m.setData(b);
                    handler.sendMessage(m);
                    throw e;
                }

                Bundle b = new Bundle();
                b.putString("RESULT", strResult);
                Message m = new Message();
                m.setData(b);
                handler.sendMessage(m);
            }
        };
        Thread cacheThread = new Thread(run);
        cacheThread.start();
    }

    protected void processCacheContent(String result) {
        // For example, a cached text of 800 characters, like an empty or null one, triggers a
        // download; 1500 characters are parsed from cache.
        if (result == null || result.equals("") || result.length() <= 1000) {
            loadCategoryHttp();
        } else {
            // Cached text reuses the network parsing path with request code 0, so it is delivered
            // but not written back to the file.
            onReceiveHttpCallBack(result, 0);
        }
    }

    protected void loadCategoryHttp() {
        String url = Shared.dordetorDomain + "/Auc/XML/lcategory.asp";
        String[] strURL = new String[]{
                Utils.urlencode(url)};
        // Runs on the shared thread-pool executor so this request does not wait behind other
        // AsyncTasks queued on the serial executor.
        new HttpGetAsync(_instance, this, CATEGORY_LOAD_CODE)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strURL);
    }

    @Override
    public void onReceiveHttpCallBack(final String result, int reqCode) {
        HashMap<?, ?> root;
        try {
            // A parse failure shows an alert unless the activity is finishing and returns without
            // calling the callback, so the caller receives no list.
            root = (HashMap<?, ?>) Plist.objectFromXml(result);
        } catch (XmlParseException e) {
            String debugMessage = ErrorMessage.XMLPARSE_EX + "\nCode : 0203";
            Utils.printException(e);
            if (!debugMessage.equals("") && !_instance.isFinishing()) {
                AlertView alertView = new AlertView(_instance,
                        _instance.getString(R.string.comm_whoops), debugMessage,
                        AlertView.AlertType.ERROR, 0);
                alertView.setCallBack(this);
                alertView.show();
            }
            return;
        } catch (NullPointerException e) {
            String debugMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0204";
            Utils.printException(e);

            if (!debugMessage.equals("") && !_instance.isFinishing()) {
                AlertView alertView = new AlertView(_instance,
                        _instance.getString(R.string.comm_whoops), debugMessage,
                        AlertView.AlertType.ERROR, 0);
                alertView.setCallBack(this);
                alertView.show();
            }
            return;
        }

        // A root without "Category Level 1" also ends without a callback.
        if (root != null && root.containsKey("Category Level 1")) {
            ArrayList<HashMap<?, ?>> al = (ArrayList<HashMap<?, ?>>) root.get("Category Level 1");

            int count = 0;
            // Each numeric "Item Count" string is added up. Counts "10" and "25" give the "All"
            // row "35"; a missing or non-numeric count is logged and left out.
            for (int i = 0; i < al.size(); i++) {
                HashMap<?, ?> tempMap = (HashMap<?, ?>) al.get(i);
                try {
                    String itemcnt = (String) tempMap.get("Item Count");
                    count = count + Integer.parseInt(itemcnt);
                } catch (NumberFormatException | ClassCastException e) {
                    Utils.printException(e);
                }
            }
            String optionall = _instance.getString(R.string.cat_all);
            HashMap<String, Object> tempMap = new HashMap<>();
            // The synthetic "All" row uses id "9999" and is inserted at index 0, so real
            // categories shift down by one position.
            tempMap.put("CategoryID", "9999");
            tempMap.put("Category Name", optionall);
            tempMap.put("Item Count", Integer.toString(count));
            al.add(0, tempMap);

            if (reqCode == CATEGORY_LOAD_CODE) {
                // deleteCache empties and nulls categoryArryList, so the new list is assigned only
                // afterwards; assigning first would make deleteCache clear the list that was just
                // parsed.
                deleteCache();
                writeCache(result);
            }

            categoryArryList = al;
            ((CategoryDataInterface) mCallBack).OnCategoryDataLoaded(al);
        }
    }

    /**
     * Clearing the static list also empties the same list object that earlier callers received
     * through OnCategoryDataLoaded.
     */
    public void deleteCache() {
        try {
            _instance.getApplicationContext().deleteFile(CACHE_FILE_NAME);
            if(categoryArryList != null){
                categoryArryList.clear();
                categoryArryList = null;
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    protected void writeCache(final String result) {
        Runnable dbRun = new Runnable() {
            public void run() {
                // MODE_PRIVATE replaces any existing file, and try-with-resources closes the
                // writer even when write fails.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                            _instance.getApplicationContext().openFileOutput(
                                    CACHE_FILE_NAME, Context.MODE_PRIVATE))) {
                    outputStreamWriter.write(result);
                    outputStreamWriter.close();
                } catch (FileNotFoundException e) {
                    Utils.printException(e);
                } catch (IOException e) {
                    Utils.printException(e);
                }
            }
        };
        Thread saveThread = new Thread(dbRun);
        saveThread.start();
    }


    @Override
    public void onAlertDialogOKClick(int position, DialogInterface dialog, Object o) {
        // The error alert only needs dismissing; no retry is started from here.
        dialog.dismiss();
    }

    /**
     * categoryArryList is static and not keyed by file name, so once any instance holds a list,
     * loadCategoryData returns that list whatever name is set here.
     */
    public void setCacheFileName(String fileName){
        this.CACHE_FILE_NAME = fileName;
    }

    private Runnable storeCatToDB(final HashMap<?,?> root) {
        // Wraps insertDB so the database work can be handed to another thread.
        return new Runnable() {
            @Override
            public void run() {
                insertDB(root);
            }
        };
    }

    /**
     * Opens the store, writes each category id and name found under levels 1 to 4, and always
     * closes the store in the finally block. Each id goes through Integer.parseInt, so a
     * non-numeric id throws and ends the walk early. The duration is logged in whole seconds, so
     * 2500 ms logs "2 sec".
     */
    protected void insertDB(HashMap<?,?> root){
        long s = System.currentTimeMillis();
        CategorySuggestionDataStore categorySuggestionDataStore = new CategorySuggestionDataStore(this._instance);
        categorySuggestionDataStore.open();

        try {
        if(root.containsKey("Category Level 1")) {
            ArrayList<?> al = (ArrayList<?>) root.get("Category Level 1");
            LLog.i("wwwww", "catSize="+al.size());
            for(int i=0;i<al.size();i++){
                HashMap<?,?> current = (HashMap<?, ?>) al.get(i);
                String catId = (String) current.get("CategoryID");
                String catName = (String) current.get("Category Name");
                categorySuggestionDataStore.createCategorySuggestion(Integer.parseInt(catId), catName);


                // Level 3 lists are only reached through a level 2 row and level 4 lists only
                // through a level 3 row; child lists attached at any other depth are not visited.
                if(current.containsKey("Category Level 2")){
                    ArrayList<?> level2 = (ArrayList<?>) current.get("Category Level 2");
                    for(int j=0;j<level2.size();j++){
                        HashMap<?,?> level2Hash = (HashMap<?, ?>) level2.get(j);
                        String level2CatId = (String) level2Hash.get("CategoryID");
                        String level2CatName = (String) level2Hash.get("Category Name");
                        categorySuggestionDataStore.createCategorySuggestion(Integer.parseInt(level2CatId), level2CatName);

                        if(level2Hash.containsKey("Category Level 3")){
                            LLog.i("current", "level 3");
                            ArrayList<?> level3 = (ArrayList<?>) level2Hash.get("Category Level 3");
                            for(int k=0;k<level3.size();k++){
                                HashMap<?,?> level3Hash = (HashMap<?, ?>) level3.get(k);
                                String level3CatId = (String) level3Hash.get("CategoryID");
                                String level3CatName = (String) level3Hash.get("Category Name");
                                categorySuggestionDataStore.createCategorySuggestion(Integer.parseInt(level3CatId), level3CatName);

                                if(level3Hash.containsKey("Category Level 4")){
                                    ArrayList<?> level4 = (ArrayList<?>) level3Hash.get("Category Level 4");

                                    for(int l=0;l<level4.size();l++){
                                        HashMap<?,?> level4Hash = (HashMap<?, ?>) level4.get(l);
                                        String level4CatId = (String) level4Hash.get("CategoryID");
                                        String level4CatName = (String) level4Hash.get("Category Name");
                                        categorySuggestionDataStore.createCategorySuggestion(Integer.parseInt(level4CatId), level4CatName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        } finally {
            categorySuggestionDataStore.close();
        }

        long wq = System.currentTimeMillis();
        LLog.i("wwwww", (wq-s)/1000+" sec");
    }
}
