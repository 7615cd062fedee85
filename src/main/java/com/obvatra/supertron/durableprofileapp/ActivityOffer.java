/*
 * Lists offers for the stored user in a ListView and opens ActivityOfferDetails for a tapped row.
 * When offline it shows a connection dialog and reads straight from BEDatabaseHandler. When
 * online, DataAsyncTask first asks BEDatastoreInitialization for the offers and, on success,
 * stores them through db.addEvents; the list is read from the database either way. Each database
 * read replaces event_list, publishes it in BEVariableUtils.M_Event_LIST and rebuilds the adapter.
 * The back button closes the screen and the other header icon opens ActivityDashboard.
 */
package com.obvatra.supertron.durableprofileapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatra.supertron.durableprofileapp.adapter.EventsAdapter;
import com.obvatra.supertron.durableprofileapp.adapter.ViewHolder;
import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.datastore.BEDatastoreInitialization;
import com.obvatra.supertron.durableprofileapp.helperclass.BEVariableUtils;
import com.obvatra.supertron.durableprofileapp.helperclass.ConnectionDetector;
import com.obvatra.supertron.durableprofileapp.sql.BEDatabaseHandler;
import com.obvatra.supertron.durableprofileapp.utills.DSutills;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ActivityOffer extends Activity implements View.OnClickListener {
    Context mContext;
    RelativeLayout back;
    ImageView imageViewcounrt;
    ListView lv_events;
    TextView title, tv_title, tv_titlebar;
    static ProgressDialog pDialog;
    BEDatabaseHandler db;
    RelativeLayout body, view_club, view_district;
    List<Events> event_list = new ArrayList<Events>();
    EventsAdapter adapter;
    DataAsyncTask newsTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the framework throws if content
        // was already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// hide title bar
        setContentView(R.layout.activity_offers);
        mContext = this;
        // Created before either branch below, since both branches end in getDataFromLocalDB.
        db = new BEDatabaseHandler(mContext);
        initializeview();
        ConnectionDetector cd = new ConnectionDetector(mContext);
        if (cd.isConnected() == false) {
            cd.openCommondialog(mContext);
            getDataFromLocalDB();
        } else {
            newsTask = new DataAsyncTask(this);
            newsTask.execute();
        }
    }

    private void getDataFromLocalDB() {
        // Empties the old list object before the field is pointed at the database's new list.
        // Until the assignment below, BEVariableUtils.M_Event_LIST may still refer to that emptied
        // object.
        if (event_list.size() > 0)
            event_list.clear();
        event_list = db.getClubEvents();
        // Share the list with the next screen through BEVariableUtils
        BEVariableUtils.M_Event_LIST = event_list;
        prepareResource();
    }

    public class DataAsyncTask extends AsyncTask<Void, Void, Void> {

        Activity mActivity;
        /**
         * Shadows the activity's static pDialog; onDestroy reaches this one through newsTask.
         */
        ProgressDialog pDialog;
        String user_id = "";

        public DataAsyncTask(Activity mActivity) {
            this.mActivity = mActivity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread: fetches offers for the stored user id, then writes them to
            // the database before onPostExecute reads them; a failed download keeps the stored ones.
            user_id = DSutills.getUserIdFromPreference(mContext);
            if (BEDatastoreInitialization.getInstance().initDataStoreEvents(user_id)) {
                db.addEvents();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            getDataFromLocalDB();
            // onPreExecute ran on the UI thread before doInBackground, so the dialog exists here.
            // It is set to null so that onDestroy skips dismissing it a second time.
            pDialog.dismiss();
            pDialog = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Loading Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

    }

    private void initializeview() {
        lv_events = (ListView) findViewById(R.id.listView1);
        title = (TextView) findViewById(R.id.tv_product);
        title.setText("OFFERS");
        Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/BebasNeue Regular.ttf");
        title.setTypeface(tf1);
        back = (RelativeLayout) findViewById(R.id.imageView_back);
        back.setOnClickListener(this);
        imageViewcounrt = (ImageView) findViewById(R.id.imageViewcounrt);
        imageViewcounrt.setOnClickListener(this);
    }

    private void prepareResource() {
        // With no rows, no adapter or click listener is set, so the ListView keeps whatever it
        // showed before.
        if (event_list.size() > 0) {
            adapter = new EventsAdapter(mContext, R.layout.listbar_events, event_list);
            lv_events.setAdapter(adapter);

            lv_events.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent i = new Intent(getBaseContext(), ActivityOfferDetails.class);
                    ViewHolder holder;
                    // Each row's tag must be a ViewHolder. Its id is passed on as the event_id
                    // extra that ActivityOfferDetails looks up.
                    holder = (ViewHolder) view.getTag();

                    String ids = holder.id;
                    i.putExtra("event_id", ids);

                    startActivity(i);
                    overridePendingTransition(R.anim.anim_in_reverse, R.anim.anim_out_reverse);
                }

            });
        }
    }

    @Override
    protected void onDestroy() {
        // A download still running finishes without this screen, and its dialog goes with it.
        if (newsTask != null) {
            // cancel(false) does not interrupt doInBackground, but AsyncTask then skips
            // onPostExecute, so getDataFromLocalDB never runs against this destroyed screen.
            newsTask.cancel(false);
            if (newsTask.pDialog != null) {
                newsTask.pDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    public void onClick(View view) {
        if (view == back) {
            onBackPressed();
        }
        if (view == imageViewcounrt) {
            Intent i1 = new Intent(this, ActivityDashboard.class);
            startActivity(i1);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }

    }

}
