/*
 * Draws one server row from an Api model and turns a tap on it into a saved server choice. A
 * binder first fills the package-private view fields, then calls onResolve, which reads the
 * subscription flag, shows or hides the upsell views, sets ipText from field2, picks a signal icon
 * from field4 and a flag drawable from the code in field7, and installs the row's click handler.
 * The tap calls OpenVPNThread.stop() if the status is CONNECTED, then runs a getConfig task for
 * the model's id, whose callback stores country, flag, config and credentials in shared
 * preferences before opening MainActivity. flagImage is shared state: onResolve writes it and the
 * later callback reads it.
 */
package com.mitabex.securevpn.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitabex.securevpn.GlideApp;
import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.getConfig;
import com.mitabex.securevpn.model.Api;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

import java.util.Objects;

public class IpView {
    /**
     * Preference file that the tap callback writes the chosen server into; it differs from
     * PREF_FILE, which onResolve only reads.
     */
    private static final String APP_PREFS_NAME = "SecureVPNPreference";
    /**
     * File read in onResolve for the subscription flag, opened through the application context
     * rather than mContext.
     */
    private static final String PREF_FILE = "MyPref";
    /**
     * Boolean key in PREF_FILE; when it is missing, getBoolean yields false, so the row is treated
     * as not subscribed.
     */
    private static final String SUBSCRIBE_KEY = "subscribe";

    /**
     * These keys under APP_PREFS_NAME together record one server choice; all five are written
     * through one editor and a single apply() call.
     */
    private static final String SERVER_OVPN = "server_ovpn";
    private static final String SERVER_OVPN_USER = "server_ovpn_user";
    private static final String SERVER_OVPN_PASSWORD = "server_ovpn_password";
    /**
     * Holds field6, not the code in field7 that picks the flag.
     */
    private static final String SERVER_COUNTRY = "server_country";
    /**
     * Holds the drawable resource id chosen by the switch; resource ids are assigned at build
     * time, so the stored int only maps to the same drawable within the same build.
     */
    private static final String SERVER_FLAG = "server_flag";


    /**
     * Source of every shown value: field2 for ipText, field4 for the signal, field7 for the flag,
     * and field6 and the id for the tap.
     */
    private final Api model;
    /**
     * When true, the upsell views follow the subscription flag and premium gets a click handler;
     * when false, both views are always hidden and premium gets no handler.
     */
    private final boolean fragment;
    /**
     * Used for Glide loads, for the premium and tap intents, and to open the APP_PREFS_NAME and
     * "key" preference files.
     */
    private final Context mContext;

    /**
     * The view fields are package-private so the binders in this package can set them in bindViews
     * and clear them in unbind; each is null until bindViews runs, and onResolve uses all six.
     */
    TextView ipText;

    /**
     * Target of the signal-quality icon chosen from field4.
     */
    ImageView childsignal;

    /**
     * Target of the flag drawable picked from field7.
     */
    ImageView flagImg;

    /**
     * Shown together with premium, and only on the fragment path for a non-subscriber.
     */
    ImageView part;

    /**
     * Opens MembershipActivity when tapped; its listener is set only when fragment is true.
     */
    TextView premium;


    /**
     * Root of the tappable row; its click listener starts the config fetch and the selection.
     */
    ConstraintLayout serverItem;


    /**
     * Recomputed on every onResolve from PREF_FILE and used only to decide the upsell visibility.
     */
    boolean prem;
    /**
     * Kept as a field so unbind can clear it; it points at PREF_FILE, not APP_PREFS_NAME.
     */
    SharedPreferences prefs;
    /**
     * Set by the switch in onResolve and read by the tap callback when it runs, so the stored flag
     * is the one from the latest onResolve.
     */
    private int flagImage;

    /**
     * Holds the task started by the latest tap; each new tap replaces the reference and leaves the
     * earlier task as it is.
     */
    getConfig ovpnTask;

    /**
     * Only stores its arguments; nothing is drawn until a binder has set the view fields and
     * called onResolve.
     */
    public IpView(Context mContext, Api model, boolean fragment) {
        this.mContext = mContext;
        this.model = model;
        this.fragment = fragment;
    }

    /**
     * Each call sets visibility, text, icons and listeners anew from the model and the stored
     * subscription flag, so calling it again refreshes the row rather than stacking listeners.
     */
    public void onResolve() {
        final Context appcontext = MyApplication.getContext();
        prefs = appcontext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // Read fresh on each call, so a subscription saved elsewhere shows up the next time the
        // row is resolved.
        prem = prefs.getBoolean(SUBSCRIBE_KEY, false);
        if (fragment) {
            // Subscribers see neither upsell view; everyone else sees both.
            if (prem) {
                part.setVisibility(View.GONE);
                premium.setVisibility(View.GONE);
            } else {
                part.setVisibility(View.VISIBLE);
                premium.setVisibility(View.VISIBLE);
            }

            // The listener is set whatever prem is, but a GONE view receives no taps, so it only
            // fires for non-subscribers.
            premium.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, MembershipActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            });

        } else {
            // Outside the fragment both views are hidden even for non-subscribers.
            part.setVisibility(View.GONE);
            premium.setVisibility(View.GONE);
        }
        ipText.setText(model.getField2());

        // field4 must be a decimal integer string such as "30"; null, blank or non-numeric text
        // makes parseInt throw NumberFormatException, which ends onResolve after ipText is set but
        // before the flag and the tap handler are set.
        int IpPingValue = Integer.parseInt(model.getField4());
        // Bands: below 16 is high, 16 to 45 is medium, 46 and up is low. For example, 15 gives
        // quality_high, 16 and 45 give quality_medium, 46 gives quality_low, and a negative value
        // falls in the high band.
        if (IpPingValue < 16) {
            // DiskCacheStrategy.ALL asks Glide to keep both the source data and the transformed
            // result in its disk cache.
            GlideApp.with(mContext).load(R.drawable.quality_high).diskCacheStrategy(DiskCacheStrategy.ALL).into(childsignal);
        } else if (IpPingValue < 46) {
            GlideApp.with(mContext).load(R.drawable.quality_medium).diskCacheStrategy(DiskCacheStrategy.ALL).into(childsignal);
        } else {
            GlideApp.with(mContext).load(R.drawable.quality_low).diskCacheStrategy(DiskCacheStrategy.ALL).into(childsignal);
        }

        // field7 must be non-null, because switching on a null String throws NullPointerException.
        String field7 = model.getField7();
        // Matching is exact and case-sensitive: "US" gives us_flag, while "us", " US" or "USA"
        // fall through to the default earth_flag.
        switch (field7) {
            // Each case assigns one drawable and breaks, so no case falls into the next; a new
            // code needs its own case and a matching drawable, or it shows earth_flag.
            case "AD":
                flagImage = R.drawable.ad_flag;
                break;
            case "AE":
                flagImage = R.drawable.ae_flag;
                break;
            case "AF":
                flagImage = R.drawable.af_flag;
                break;
            case "AG":
                flagImage = R.drawable.ag_flag;
                break;
            case "AI":
                flagImage = R.drawable.ai_flag;
                break;
            case "AL":
                flagImage = R.drawable.al_flag;
                break;
            case "AM":
                flagImage = R.drawable.am_flag;
                break;
            case "AO":
                flagImage = R.drawable.ao_flag;
                break;
            case "AR":
                flagImage = R.drawable.ar_flag;
                break;
            case "AS":
                flagImage = R.drawable.as_flag;
                break;
            case "AT":
                flagImage = R.drawable.at_flag;
                break;
            case "AU":
                flagImage = R.drawable.au_flag;
                break;
            case "AW":
                flagImage = R.drawable.aw_flag;
                break;
            case "AZ":
                flagImage = R.drawable.az_flag;
                break;
            case "BA":
                flagImage = R.drawable.ba_flag;
                break;
            case "BB":
                flagImage = R.drawable.bb_flag;
                break;
            case "BD":
                flagImage = R.drawable.bd_flag;
                break;
            case "BE":
                flagImage = R.drawable.be_flag;
                break;
            case "BF":
                flagImage = R.drawable.bf_flag;
                break;
            case "BG":
                flagImage = R.drawable.bg_flag;
                break;
            case "BH":
                flagImage = R.drawable.bh_flag;
                break;
            case "BI":
                flagImage = R.drawable.bi_flag;
                break;
            case "BJ":
                flagImage = R.drawable.bj_flag;
                break;
            case "BM":
                flagImage = R.drawable.bm_flag;
                break;
            case "BN":
                flagImage = R.drawable.bn_flag;
                break;
            case "BO":
                flagImage = R.drawable.bo_flag;
                break;
            case "BR":
                flagImage = R.drawable.br_flag;
                break;
            case "BS":
                flagImage = R.drawable.bs_flag;
                break;
            case "BT":
                flagImage = R.drawable.bt_flag;
                break;
            case "BW":
                flagImage = R.drawable.bw_flag;
                break;
            case "BY":
                flagImage = R.drawable.by_flag;
                break;
            case "BZ":
                flagImage = R.drawable.bz_flag;
                break;
            case "CA":
                flagImage = R.drawable.ca_flag;
                break;
            case "CD":
                flagImage = R.drawable.cd_flag;
                break;
            case "CF":
                flagImage = R.drawable.cf_flag;
                break;
            case "CG":
                flagImage = R.drawable.cg_flag;
                break;
            case "CH":
                flagImage = R.drawable.ch_flag;
                break;
            case "CI":
                flagImage = R.drawable.ci_flag;
                break;
            case "CK":
                flagImage = R.drawable.ck_flag;
                break;
            case "CL":
                flagImage = R.drawable.cl_flag;
                break;
            case "CM":
                flagImage = R.drawable.cm_flag;
                break;
            case "CN":
                flagImage = R.drawable.cn_flag;
                break;
            case "CO":
                flagImage = R.drawable.co_flag;
                break;
            case "CR":
                flagImage = R.drawable.cr_flag;
                break;
            case "CU":
                flagImage = R.drawable.cu_flag;
                break;
            case "CV":
                flagImage = R.drawable.cv_flag;
                break;
            case "CY":
                flagImage = R.drawable.cy_flag;
                break;
            case "CZ":
                flagImage = R.drawable.cz_flag;
                break;
            case "DE":
                flagImage = R.drawable.de_flag;
                break;
            case "DJ":
                flagImage = R.drawable.dj_flag;
                break;
            case "DK":
                flagImage = R.drawable.dk_flag;
                break;
            case "DM":
                flagImage = R.drawable.dm_flag;
                break;
            case "DO":
                flagImage = R.drawable.do_flag;
                break;
            case "DZ":
                flagImage = R.drawable.dz_flag;
                break;
            case "EC":
                flagImage = R.drawable.ec_flag;
                break;
            case "EE":
                flagImage = R.drawable.ee_flag;
                break;
            case "EG":
                flagImage = R.drawable.eg_flag;
                break;
            case "EH":
                flagImage = R.drawable.eh_flag;
                break;
            case "ER":
                flagImage = R.drawable.er_flag;
                break;
            case "ES":
                flagImage = R.drawable.es_flag;
                break;
            case "ET":
                flagImage = R.drawable.et_flag;
                break;
            case "FI":
                flagImage = R.drawable.fi_flag;
                break;
            case "FJ":
                flagImage = R.drawable.fj_flag;
                break;
            case "FK":
                flagImage = R.drawable.fk_flag;
                break;
            case "FM":
                flagImage = R.drawable.fm_flag;
                break;
            case "FR":
                flagImage = R.drawable.fr_flag;
                break;
            case "GA":
                flagImage = R.drawable.ga_flag;
                break;
            case "GB":
                flagImage = R.drawable.gb_flag;
                break;
            case "GD":
                flagImage = R.drawable.gd_flag;
                break;
            case "GE":
                flagImage = R.drawable.ge_flag;
                break;
            case "GF":
                flagImage = R.drawable.gf_flag;
                break;
            case "GH":
                flagImage = R.drawable.gh_flag;
                break;
            case "GI":
                flagImage = R.drawable.gi_flag;
                break;
            case "GL":
                flagImage = R.drawable.gl_flag;
                break;
            case "GM":
                flagImage = R.drawable.gm_flag;
                break;
            case "GN":
                flagImage = R.drawable.gn_flag;
                break;
            case "GP":
                flagImage = R.drawable.gp_flag;
                break;
            case "GQ":
                flagImage = R.drawable.gq_flag;
                break;
            case "GR":
                flagImage = R.drawable.gr_flag;
                break;
            case "GT":
                flagImage = R.drawable.gt_flag;
                break;
            case "GU":
                flagImage = R.drawable.gu_flag;
                break;
            case "GW":
                flagImage = R.drawable.gw_flag;
                break;
            case "GY":
                flagImage = R.drawable.gy_flag;
                break;
            case "HK":
                flagImage = R.drawable.hk_flag;
                break;
            case "HN":
                flagImage = R.drawable.hn_flag;
                break;
            case "HR":
                flagImage = R.drawable.hr_flag;
                break;
            case "HT":
                flagImage = R.drawable.ht_flag;
                break;
            case "HU":
                flagImage = R.drawable.hu_flag;
                break;
            case "ID":
                flagImage = R.drawable.id_flag;
                break;
            case "IE":
                flagImage = R.drawable.ie_flag;
                break;
            case "IL":
                flagImage = R.drawable.il_flag;
                break;
            case "IN":
                flagImage = R.drawable.in_flag;
                break;
            case "IQ":
                flagImage = R.drawable.iq_flag;
                break;
            case "IR":
                flagImage = R.drawable.ir_flag;
                break;
            case "IS":
                flagImage = R.drawable.is_flag;
                break;
            case "IT":
                flagImage = R.drawable.it_flag;
                break;
            case "JE":
                flagImage = R.drawable.je_flag;
                break;
            case "JM":
                flagImage = R.drawable.jm_flag;
                break;
            case "JO":
                flagImage = R.drawable.jo_flag;
                break;
            case "JP":
                flagImage = R.drawable.jp_flag;
                break;
            case "KE":
                flagImage = R.drawable.ke_flag;
                break;
            case "KG":
                flagImage = R.drawable.kg_flag;
                break;
            case "KH":
                flagImage = R.drawable.kh_flag;
                break;
            case "KI":
                flagImage = R.drawable.ki_flag;
                break;
            case "KM":
                flagImage = R.drawable.km_flag;
                break;
            case "KN":
                flagImage = R.drawable.kn_flag;
                break;
            case "KP":
                flagImage = R.drawable.kp_flag;
                break;
            case "KR":
                flagImage = R.drawable.kr_flag;
                break;
            case "KW":
                flagImage = R.drawable.kw_flag;
                break;
            case "KY":
                flagImage = R.drawable.ky_flag;
                break;
            case "KZ":
                flagImage = R.drawable.kz_flag;
                break;
            case "LA":
                flagImage = R.drawable.la_flag;
                break;
            case "LB":
                flagImage = R.drawable.lb_flag;
                break;
            case "LC":
                flagImage = R.drawable.lc_flag;
                break;
            case "LI":
                flagImage = R.drawable.li_flag;
                break;
            case "LK":
                flagImage = R.drawable.lk_flag;
                break;
            case "LR":
                flagImage = R.drawable.lr_flag;
                break;
            case "LS":
                flagImage = R.drawable.ls_flag;
                break;
            case "LT":
                flagImage = R.drawable.lt_flag;
                break;
            case "LU":
                flagImage = R.drawable.lu_flag;
                break;
            case "LV":
                flagImage = R.drawable.lv_flag;
                break;
            case "LY":
                flagImage = R.drawable.ly_flag;
                break;
            case "MA":
                flagImage = R.drawable.ma_flag;
                break;
            case "MC":
                flagImage = R.drawable.mc_flag;
                break;
            case "MD":
                flagImage = R.drawable.md_flag;
                break;
            case "ME":
                flagImage = R.drawable.me_flag;
                break;
            case "MG":
                flagImage = R.drawable.mg_flag;
                break;
            case "MH":
                flagImage = R.drawable.mh_flag;
                break;
            case "MK":
                flagImage = R.drawable.mk_flag;
                break;
            case "ML":
                flagImage = R.drawable.ml_flag;
                break;
            case "MM":
                flagImage = R.drawable.mm_flag;
                break;
            case "MN":
                flagImage = R.drawable.mn_flag;
                break;
            case "MO":
                flagImage = R.drawable.mo_flag;
                break;
            case "MP":
                flagImage = R.drawable.mp_flag;
                break;
            case "MR":
                flagImage = R.drawable.mr_flag;
                break;
            case "MS":
                flagImage = R.drawable.ms_flag;
                break;
            case "MT":
                flagImage = R.drawable.mt_flag;
                break;
            case "MU":
                flagImage = R.drawable.mu_flag;
                break;
            case "MV":
                flagImage = R.drawable.mv_flag;
                break;
            case "MW":
                flagImage = R.drawable.mw_flag;
                break;
            case "MX":
                flagImage = R.drawable.mx_flag;
                break;
            case "MY":
                flagImage = R.drawable.my_flag;
                break;
            case "MZ":
                flagImage = R.drawable.mz_flag;
                break;
            case "NA":
                flagImage = R.drawable.na_flag;
                break;
            case "NC":
                flagImage = R.drawable.nc_flag;
                break;
            case "NE":
                flagImage = R.drawable.ne_flag;
                break;
            case "NF":
                flagImage = R.drawable.nf_flag;
                break;
            case "NG":
                flagImage = R.drawable.ng_flag;
                break;
            case "NI":
                flagImage = R.drawable.ni_flag;
                break;
            case "NL":
                flagImage = R.drawable.nl_flag;
                break;
            case "NO":
                flagImage = R.drawable.no_flag;
                break;
            case "NP":
                flagImage = R.drawable.np_flag;
                break;
            case "NR":
                flagImage = R.drawable.nr_flag;
                break;
            case "NU":
                flagImage = R.drawable.nu_flag;
                break;
            case "NZ":
                flagImage = R.drawable.nz_flag;
                break;
            case "OM":
                flagImage = R.drawable.om_flag;
                break;
            case "PA":
                flagImage = R.drawable.pa_flag;
                break;
            case "PE":
                flagImage = R.drawable.pe_flag;
                break;
            case "PF":
                flagImage = R.drawable.pf_flag;
                break;
            case "PG":
                flagImage = R.drawable.pg_flag;
                break;
            case "PH":
                flagImage = R.drawable.ph_flag;
                break;
            case "PK":
                flagImage = R.drawable.pk_flag;
                break;
            case "PL":
                flagImage = R.drawable.pl_flag;
                break;
            case "PN":
                flagImage = R.drawable.pn_flag;
                break;
            case "PR":
                flagImage = R.drawable.pr_flag;
                break;
            case "PS":
                flagImage = R.drawable.ps_flag;
                break;
            case "PT":
                flagImage = R.drawable.pt_flag;
                break;
            case "PW":
                flagImage = R.drawable.pw_flag;
                break;
            case "PY":
                flagImage = R.drawable.py_flag;
                break;
            case "QA":
                flagImage = R.drawable.qa_flag;
                break;
            case "RE":
                flagImage = R.drawable.re_flag;
                break;
            case "RO":
                flagImage = R.drawable.ro_flag;
                break;
            case "RS":
                flagImage = R.drawable.rs_flag;
                break;
            case "RU":
                flagImage = R.drawable.ru_flag;
                break;
            case "RW":
                flagImage = R.drawable.rw_flag;
                break;
            case "SA":
                flagImage = R.drawable.sa_flag;
                break;
            case "SB":
                flagImage = R.drawable.sb_flag;
                break;
            case "SC":
                flagImage = R.drawable.sc_flag;
                break;
            case "SD":
                flagImage = R.drawable.sd_flag;
                break;
            case "SE":
                flagImage = R.drawable.se_flag;
                break;
            case "SG":
                flagImage = R.drawable.sg_flag;
                break;
            case "SI":
                flagImage = R.drawable.si_flag;
                break;
            case "SK":
                flagImage = R.drawable.sk_flag;
                break;
            case "SL":
                flagImage = R.drawable.sl_flag;
                break;
            case "SM":
                flagImage = R.drawable.sm_flag;
                break;
            case "SN":
                flagImage = R.drawable.sn_flag;
                break;
            case "SO":
                flagImage = R.drawable.so_flag;
                break;
            case "SR":
                flagImage = R.drawable.sr_flag;
                break;
            case "SS":
                flagImage = R.drawable.ss_flag;
                break;
            case "ST":
                flagImage = R.drawable.st_flag;
                break;
            case "SV":
                flagImage = R.drawable.sv_flag;
                break;
            case "SY":
                flagImage = R.drawable.sy_flag;
                break;
            case "SZ":
                flagImage = R.drawable.sz_flag;
                break;
            case "TC":
                flagImage = R.drawable.tc_flag;
                break;
            case "TD":
                flagImage = R.drawable.td_flag;
                break;
            case "TG":
                flagImage = R.drawable.tg_flag;
                break;
            case "TH":
                flagImage = R.drawable.th_flag;
                break;
            case "TJ":
                flagImage = R.drawable.tj_flag;
                break;
            case "TK":
                flagImage = R.drawable.tk_flag;
                break;
            case "TL":
                flagImage = R.drawable.tl_flag;
                break;
            case "TM":
                flagImage = R.drawable.tm_flag;
                break;
            case "TN":
                flagImage = R.drawable.tn_flag;
                break;
            case "TO":
                flagImage = R.drawable.to_flag;
                break;
            case "TR":
                flagImage = R.drawable.tr_flag;
                break;
            case "TT":
                flagImage = R.drawable.tt_flag;
                break;
            case "TV":
                flagImage = R.drawable.tv_flag;
                break;
            case "TW":
                flagImage = R.drawable.tw_flag;
                break;
            case "TZ":
                flagImage = R.drawable.tz_flag;
                break;
            case "UA":
                flagImage = R.drawable.ua_flag;
                break;
            case "UG":
                flagImage = R.drawable.ug_flag;
                break;
            case "US":
                flagImage = R.drawable.us_flag;
                break;
            case "UY":
                flagImage = R.drawable.uy_flag;
                break;
            case "UZ":
                flagImage = R.drawable.uz_flag;
                break;
            case "VA":
                flagImage = R.drawable.va_flag;
                break;
            case "VC":
                flagImage = R.drawable.vc_flag;
                break;
            case "VE":
                flagImage = R.drawable.ve_flag;
                break;
            case "VG":
                flagImage = R.drawable.vg_flag;
                break;
            case "VI":
                flagImage = R.drawable.vi_flag;
                break;
            case "VN":
                flagImage = R.drawable.vn_flag;
                break;
            case "VU":
                flagImage = R.drawable.vu_flag;
                break;
            case "WF":
                flagImage = R.drawable.wf_flag;
                break;
            case "WS":
                flagImage = R.drawable.ws_flag;
                break;
            case "YE":
                flagImage = R.drawable.ye_flag;
                break;
            case "ZA":
                flagImage = R.drawable.za_flag;
                break;
            case "ZM":
                flagImage = R.drawable.zm_flag;
                break;
            case "ZW":
                flagImage = R.drawable.zw_flag;
                break;
            // Any code not listed maps here, so flagImage always holds a valid drawable id after
            // the switch.
            default:
                flagImage = R.drawable.earth_flag;
                break;
        }
        // Loads the id picked above; the tap callback later stores the same field under
        // SERVER_FLAG.
        GlideApp.with(mContext).load(flagImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(flagImg);

        // The listener only posts the work to a Handler bound to the current thread's Looper, so
        // it runs as a later message on that thread rather than inside the click dispatch.
        serverItem.setOnClickListener(v -> new Handler().post(() -> {
            // Objects.equals tolerates a null status, and only the exact string CONNECTED triggers
            // the stop.
            if (Objects.equals(OpenVPNService.getStatus(), "CONNECTED")) {

                // The stop happens before the fetch starts, not after the new config is saved.
                OpenVPNThread.stop();
            }
            // Read at tap time from the final model, so they belong to this row even when the
            // posted message runs later.
            final String idapi = model.getId();
            // field6 goes into SERVER_COUNTRY, while the flag stored beside it comes from field7
            // through flagImage.
            final String country = model.getField6();
            // The callback gets the config on the UI thread once it is fetched; a failed fetch cancels
            // the task, so it does not run: nothing is saved, no toast appears and no navigation
            // happens.
            ovpnTask = new getConfig(idapi, ovpnFile -> {
                // Any exception in the block below is swallowed: edits already applied stay in
                // place, while the toast or the start of MainActivity may be skipped.
                try {
                    // Opened through mContext, whereas onResolve reads PREF_FILE through
                    // MyApplication.getContext().
                    final SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                            APP_PREFS_NAME,
                            Context.MODE_PRIVATE
                    );
                    // One editor collects all five server entries, so a single apply() writes
                    // them.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SERVER_COUNTRY, country);
                    // flagImage is read when the callback runs, giving the value from the latest
                    // onResolve of this IpView.
                    editor.putInt(SERVER_FLAG, flagImage);
                    editor.putString(SERVER_OVPN, ovpnFile);
                    // User and password are fixed literals, the same for every server.
                    editor.putString(SERVER_OVPN_USER, "vpn");
                    editor.putString(SERVER_OVPN_PASSWORD, "vpn");
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background, so code in the same process reading this file afterwards already
                    // sees the new entries.
                    editor.apply();

                    // A separate file named "key" gets "api" under "adapter", written after the
                    // server entries.
                    SharedPreferences sharedPreferences2 = mContext.getSharedPreferences("key", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putString("adapter", "api");
                    editor2.apply();
                    Toast.makeText(mContext, R.string.server_selected, Toast.LENGTH_SHORT).show();
                    // The intent carries no extras; the selection exists only in the preferences
                    // just written.
                    final Intent intent = new Intent(mContext, MainActivity.class);
                    // As with the premium intent, the flag lets startActivity work when mContext
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                } catch (Exception ignored) {
                }
            });
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            ovpnTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }));


    }


}
