/*
 * Turns a country name and a count into what three views show: a flag image, a header label and a
 * count in parentheses. The constructor only stores the context, name and count. onResolve then
 * matches the name against a long list of exact, case-sensitive labels. Each match picks one flag
 * drawable, which Glide loads into the image view, and sets the header to that same label. A name
 * that matches no label gets a fallback drawable and the header "Earth". The three view fields are
 * package-private and are assigned nowhere in this class, so some other code must fill them before
 * onResolve runs; onExpand and onCollapse do nothing.
 */
package com.mitabex.securevpn.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitabex.securevpn.GlideApp;
import com.mitabex.securevpn.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Each instance is bound to one fixed name, count and context. All three are final, so calling
 * onResolve again repeats the same result: the same drawable and the same two strings are written
 * into whatever views the fields hold at that moment.
 */
public class CountryView {

    /**
     * Target of every image load in onResolve. It is passed straight to Glide's into(...) with no
     * null check, so it must hold an ImageView before onResolve is called.
     */
    ImageView flag;

    /**
     * Receives either the matched country label, unchanged, or "Earth" when the name matched no
     * label. Like flag, it must be set before onResolve, because setText is called on it directly.
     */
    TextView headerText;

    /**
     * Shows the count wrapped in parentheses, for example "(12)". It must be non-null before
     * onResolve, which calls setText on it with no check.
     */
    TextView totalText;

    /**
     * Switch key for onResolve. A null value makes the switch throw a NullPointerException before
     * any view is touched. Matching is exact: "germany", or "Germany " with a trailing space,
     * reaches the default branch.
     */
    private final String mcountry;
    /**
     * Used only as display text. There is no range check, so 0 shows as "(0)" and -3 shows as
     * "(-3)".
     */
    private final int msize;
    /**
     * Given to GlideApp.with(...) for every load. Glide ties each request to this context's
     * lifecycle. If the context is an Activity, the request is cleared when that Activity is
     * destroyed, and starting a load for an Activity that is already destroyed throws
     * IllegalArgumentException.
     */
    private final Context mContext;
    /**
     * Stores its arguments without checks and touches no view. Nothing is shown until onResolve
     * runs, so a null country passes here and fails only later, inside onResolve.
     */
    public CountryView(Context context, String country, int size) {
        mContext = context;
        mcountry = country;
        msize = size;
    }

    /**
     * Must run on the main thread, because Glide's into(ImageView) and TextView.setText both
     * require it. Order of work: the switch picks one drawable and one label and starts the image
     * load, then the header is set, then the count. Glide finishes loading asynchronously, so the
     * two texts can appear before the flag does.
     */
    public void onResolve() {
        // Every branch below, including default, assigns des again, so this starting value never
        // reaches the header.
        String des = "";
        // Compares with String.equals semantics: case-sensitive, with no trimming or normalising.
        // For example, "Germany" loads de_flag and puts "Germany" in the header, while "GERMANY"
        // loads earth_flag and puts "Earth" in the header.
        switch (mcountry) {
            // Every case follows the same four steps: match the label, copy it into des, start one
            // Glide load of that case's drawable, then break. A new case should keep all four
            // steps.
            case "Netherlands":
                // Because des is set to the same text as the case label, the header for any
                // matched name is exactly the string held in mcountry.
                des = "Netherlands";
                // Builds a request for a local drawable id. With DiskCacheStrategy.ALL, Glide
                // caches a local source only as its decoded result, so showing the same flag again
                // can skip decoding. into(flag) first clears any earlier request on that view, so
                // the newest call wins.
                GlideApp.with(mContext)
                        .load(R.drawable.nl_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                // Without this break, control would fall through into the France case. That would
                // overwrite des with "France" and start a second load that replaces the
                // Netherlands image.
                break;
            // Each label may appear only once; Java rejects a switch with two equal case labels,
            // so a duplicate country cannot be added by mistake.
            case "France":
                des = "France";
                // The request chain is the same in every case; only the drawable id changes, so
                // any change to caching or to the target view must be made in each case
                // separately.
                GlideApp.with(mContext)
                        .load(R.drawable.fr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Finland":
                des = "Finland";
                GlideApp.with(mContext)
                        .load(R.drawable.fi_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Matches only this exact spelling; a lowercase or abbreviated form is shown with the
            // fallback image and the "Earth" header.
            case "Iran":
                des = "Iran";
                GlideApp.with(mContext)
                        .load(R.drawable.ir_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Azerbaijan":
                des = "Azerbaijan";
                GlideApp.with(mContext)
                        .load(R.drawable.az_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Poland":
                des = "Poland";
                GlideApp.with(mContext)
                        .load(R.drawable.pl_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Java checks R.drawable references like this one at build time, so removing the
            // drawable from the resources breaks the build rather than failing at run time.
            case "Germany":
                des = "Germany";
                GlideApp.with(mContext)
                        .load(R.drawable.de_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Australia":
                des = "Australia";
                GlideApp.with(mContext)
                        .load(R.drawable.au_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Multi-word labels need exactly one space between words, matching this text; "UK",
            // "Great Britain" or a double space all fall to the default branch.
            case "United Kingdom":
                des = "United Kingdom";
                GlideApp.with(mContext)
                        .load(R.drawable.gb_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Canada":
                des = "Canada";
                GlideApp.with(mContext)
                        .load(R.drawable.ca_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "New Zealand":
                des = "New Zealand";
                GlideApp.with(mContext)
                        .load(R.drawable.nz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Mexico":
                des = "Mexico";
                GlideApp.with(mContext)
                        .load(R.drawable.mx_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // "South Korea" and "North Korea" are separate labels with separate drawables; the
            // bare text "Korea" matches neither and shows the fallback.
            case "South Korea":
                des = "South Korea";
                GlideApp.with(mContext)
                        .load(R.drawable.kr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Spain":
                des = "Spain";
                GlideApp.with(mContext)
                        .load(R.drawable.es_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Switzerland":
                des = "Switzerland";
                GlideApp.with(mContext)
                        .load(R.drawable.ch_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Japan":
                des = "Japan";
                GlideApp.with(mContext)
                        .load(R.drawable.jp_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Romania":
                des = "Romania";
                GlideApp.with(mContext)
                        .load(R.drawable.ro_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only this exact text matches; "USA" or "United States of America" reach default and
            // show "Earth".
            case "United States":
                des = "United States";
                GlideApp.with(mContext)
                        .load(R.drawable.us_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // The two-word label must match exactly, space included; "HongKong" without the space
            // falls to the default branch.
            case "Hong Kong":
                des = "Hong Kong";
                GlideApp.with(mContext)
                        .load(R.drawable.hk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Vietnam":
                des = "Vietnam";
                GlideApp.with(mContext)
                        .load(R.drawable.vn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Bulgaria":
                des = "Bulgaria";
                GlideApp.with(mContext)
                        .load(R.drawable.bg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Denmark":
                des = "Denmark";
                GlideApp.with(mContext)
                        .load(R.drawable.dk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Ireland":
                des = "Ireland";
                GlideApp.with(mContext)
                        .load(R.drawable.ie_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Albania":
                des = "Albania";
                GlideApp.with(mContext)
                        .load(R.drawable.al_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "India":
                des = "India";
                GlideApp.with(mContext)
                        .load(R.drawable.in_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Singapore":
                des = "Singapore";
                GlideApp.with(mContext)
                        .load(R.drawable.sg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Israel":
                des = "Israel";
                GlideApp.with(mContext)
                        .load(R.drawable.il_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Portugal":
                des = "Portugal";
                GlideApp.with(mContext)
                        .load(R.drawable.pt_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Sweden":
                des = "Sweden";
                GlideApp.with(mContext)
                        .load(R.drawable.se_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Italy":
                des = "Italy";
                GlideApp.with(mContext)
                        .load(R.drawable.it_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Malaysia":
                des = "Malaysia";
                GlideApp.with(mContext)
                        .load(R.drawable.my_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Indonesia":
                des = "Indonesia";
                GlideApp.with(mContext)
                        .load(R.drawable.id_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Russia":
                des = "Russia";
                GlideApp.with(mContext)
                        .load(R.drawable.ru_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Greece":
                des = "Greece";
                GlideApp.with(mContext)
                        .load(R.drawable.gr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Luxembourg":
                des = "Luxembourg";
                GlideApp.with(mContext)
                        .load(R.drawable.lu_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Turkey":
                des = "Turkey";
                GlideApp.with(mContext)
                        .load(R.drawable.tr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "South Africa":
                des = "South Africa";
                GlideApp.with(mContext)
                        .load(R.drawable.za_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Lithuania":
                des = "Lithuania";
                GlideApp.with(mContext)
                        .load(R.drawable.lt_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Brazil":
                des = "Brazil";
                GlideApp.with(mContext)
                        .load(R.drawable.br_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Bahrain":
                des = "Bahrain";
                GlideApp.with(mContext)
                        .load(R.drawable.bh_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Ukraine":
                des = "Ukraine";
                GlideApp.with(mContext)
                        .load(R.drawable.ua_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Taiwan":
                des = "Taiwan";
                GlideApp.with(mContext)
                        .load(R.drawable.tw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Belarus":
                des = "Belarus";
                GlideApp.with(mContext)
                        .load(R.drawable.by_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Thailand":
                des = "Thailand";
                GlideApp.with(mContext)
                        .load(R.drawable.th_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Belgium":
                des = "Belgium";
                GlideApp.with(mContext)
                        .load(R.drawable.be_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Uruguay":
                des = "Uruguay";
                GlideApp.with(mContext)
                        .load(R.drawable.uy_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Chile":
                des = "Chile";
                GlideApp.with(mContext)
                        .load(R.drawable.cl_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Bermuda":
                des = "Bermuda";
                GlideApp.with(mContext)
                        .load(R.drawable.bm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only one "Georgia" label exists, so this text always selects this case's drawable
            // whatever context the name came from.
            case "Georgia":
                des = "Georgia";
                GlideApp.with(mContext)
                        .load(R.drawable.ge_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Honduras":
                des = "Honduras";
                GlideApp.with(mContext)
                        .load(R.drawable.hn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Norway":
                des = "Norway";
                GlideApp.with(mContext)
                        .load(R.drawable.no_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Croatia":
                des = "Croatia";
                GlideApp.with(mContext)
                        .load(R.drawable.hr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Oman":
                des = "Oman";
                GlideApp.with(mContext)
                        .load(R.drawable.om_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only this exact form matches; the short form "Czechia" is not listed and falls to
            // the default branch.
            case "Czech Republic":
                des = "Czech Republic";
                GlideApp.with(mContext)
                        .load(R.drawable.cz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Cyprus":
                des = "Cyprus";
                GlideApp.with(mContext)
                        .load(R.drawable.cy_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Armenia":
                des = "Armenia";
                GlideApp.with(mContext)
                        .load(R.drawable.am_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // The capital "A" in "And" is part of the key; "Bosnia and Herzegovina" with a
            // lowercase "and" does not match and shows "Earth".
            case "Bosnia And Herzegovina":
                des = "Bosnia And Herzegovina";
                GlideApp.with(mContext)
                        .load(R.drawable.ba_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Turkmenistan":
                des = "Turkmenistan";
                GlideApp.with(mContext)
                        .load(R.drawable.tm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Costa Rica":
                des = "Costa Rica";
                GlideApp.with(mContext)
                        .load(R.drawable.cr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Exact matching keeps "Sudan" and "South Sudan" apart; neither label matches the
            // other, because equality is checked on the whole string.
            case "Sudan":
                des = "Sudan";
                GlideApp.with(mContext)
                        .load(R.drawable.sd_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Mongolia":
                des = "Mongolia";
                GlideApp.with(mContext)
                        .load(R.drawable.mn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Panama":
                des = "Panama";
                GlideApp.with(mContext)
                        .load(R.drawable.pa_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Slovenia":
                des = "Slovenia";
                GlideApp.with(mContext)
                        .load(R.drawable.si_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Pakistan":
                des = "Pakistan";
                GlideApp.with(mContext)
                        .load(R.drawable.pk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Iceland":
                des = "Iceland";
                GlideApp.with(mContext)
                        .load(R.drawable.is_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Moldova":
                des = "Moldova";
                GlideApp.with(mContext)
                        .load(R.drawable.md_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Serbia":
                des = "Serbia";
                GlideApp.with(mContext)
                        .load(R.drawable.rs_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Ecuador":
                des = "Ecuador";
                GlideApp.with(mContext)
                        .load(R.drawable.ec_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Peru":
                des = "Peru";
                GlideApp.with(mContext)
                        .load(R.drawable.pe_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Kazakhstan":
                des = "Kazakhstan";
                GlideApp.with(mContext)
                        .load(R.drawable.kz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Cambodia":
                des = "Cambodia";
                GlideApp.with(mContext)
                        .load(R.drawable.kh_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Malta":
                des = "Malta";
                GlideApp.with(mContext)
                        .load(R.drawable.mt_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Egypt":
                des = "Egypt";
                GlideApp.with(mContext)
                        .load(R.drawable.eg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Liechtenstein":
                des = "Liechtenstein";
                GlideApp.with(mContext)
                        .load(R.drawable.li_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only this single word matches; "North Macedonia" is not a listed label and reaches
            // default.
            case "Macedonia":
                des = "Macedonia";
                GlideApp.with(mContext)
                        .load(R.drawable.mk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Argentina":
                des = "Argentina";
                GlideApp.with(mContext)
                        .load(R.drawable.ar_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Jordan":
                des = "Jordan";
                GlideApp.with(mContext)
                        .load(R.drawable.jo_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Colombia":
                des = "Colombia";
                GlideApp.with(mContext)
                        .load(R.drawable.co_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Hungary":
                des = "Hungary";
                GlideApp.with(mContext)
                        .load(R.drawable.hu_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Philippines":
                des = "Philippines";
                GlideApp.with(mContext)
                        .load(R.drawable.ph_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Latvia":
                des = "Latvia";
                GlideApp.with(mContext)
                        .load(R.drawable.lv_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Jersey":
                des = "Jersey";
                GlideApp.with(mContext)
                        .load(R.drawable.je_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Spelled with a final "o"; the spelling "Macau" is not listed and falls to the
            // default branch.
            case "Macao":
                des = "Macao";
                GlideApp.with(mContext)
                        .load(R.drawable.mo_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // A three-word label that must match in full; the abbreviation "UAE" reaches default.
            case "United Arab Emirates":
                des = "United Arab Emirates";
                GlideApp.with(mContext)
                        .load(R.drawable.ae_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Slovakia":
                des = "Slovakia";
                GlideApp.with(mContext)
                        .load(R.drawable.sk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Jamaica":
                des = "Jamaica";
                GlideApp.with(mContext)
                        .load(R.drawable.jm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Kuwait":
                des = "Kuwait";
                GlideApp.with(mContext)
                        .load(R.drawable.kw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Myanmar":
                des = "Myanmar";
                GlideApp.with(mContext)
                        .load(R.drawable.mm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Andorra":
                des = "Andorra";
                GlideApp.with(mContext)
                        .load(R.drawable.ad_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Separate from the "South Korea" case, and it loads its own drawable.
            case "North Korea":
                des = "North Korea";
                GlideApp.with(mContext)
                        .load(R.drawable.kp_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Saudi Arabia":
                des = "Saudi Arabia";
                GlideApp.with(mContext)
                        .load(R.drawable.sa_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Senegal":
                des = "Senegal";
                GlideApp.with(mContext)
                        .load(R.drawable.sn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Iraq":
                des = "Iraq";
                GlideApp.with(mContext)
                        .load(R.drawable.iq_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Kyrgyzstan":
                des = "Kyrgyzstan";
                GlideApp.with(mContext)
                        .load(R.drawable.kg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Uzbekistan":
                des = "Uzbekistan";
                GlideApp.with(mContext)
                        .load(R.drawable.uz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Nicaragua":
                des = "Nicaragua";
                GlideApp.with(mContext)
                        .load(R.drawable.ni_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Mauritius":
                des = "Mauritius";
                GlideApp.with(mContext)
                        .load(R.drawable.mu_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "San Marino":
                des = "San Marino";
                GlideApp.with(mContext)
                        .load(R.drawable.sm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "El Salvador":
                des = "El Salvador";
                GlideApp.with(mContext)
                        .load(R.drawable.sv_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Tunisia":
                des = "Tunisia";
                GlideApp.with(mContext)
                        .load(R.drawable.tn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Venezuela":
                des = "Venezuela";
                GlideApp.with(mContext)
                        .load(R.drawable.ve_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // The two periods belong to the key, so "US Virgin Islands" without periods falls to
            // default. "British Virgin Islands" below is a different label with a different
            // drawable.
            case "U.S. Virgin Islands":
                des = "U.S. Virgin Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.vi_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Like other "And" labels here, it needs a capital "A" in "And" to match.
            case "Antigua And Barbuda":
                des = "Antigua And Barbuda";
                GlideApp.with(mContext)
                        .load(R.drawable.ag_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Shares the words "Virgin Islands" with the earlier "U.S." case, but labels match
            // only as whole strings, so the two never collide.
            case "British Virgin Islands":
                des = "British Virgin Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.vg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Vanuatu":
                des = "Vanuatu";
                GlideApp.with(mContext)
                        .load(R.drawable.vu_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Seychelles":
                des = "Seychelles";
                GlideApp.with(mContext)
                        .load(R.drawable.sc_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // "Mali" and "Malawi" are both listed; exact matching means the shorter name never
            // picks the longer one's case, or the reverse.
            case "Mali":
                des = "Mali";
                GlideApp.with(mContext)
                        .load(R.drawable.ml_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Kenya":
                des = "Kenya";
                GlideApp.with(mContext)
                        .load(R.drawable.ke_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Tanzania":
                des = "Tanzania";
                GlideApp.with(mContext)
                        .load(R.drawable.tz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Guatemala":
                des = "Guatemala";
                GlideApp.with(mContext)
                        .load(R.drawable.gt_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Chad":
                des = "Chad";
                GlideApp.with(mContext)
                        .load(R.drawable.td_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Libya":
                des = "Libya";
                GlideApp.with(mContext)
                        .load(R.drawable.ly_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Written out in full; "St. Lucia" or "St Lucia" does not match and shows the
            // fallback.
            case "Saint Lucia":
                des = "Saint Lucia";
                GlideApp.with(mContext)
                        .load(R.drawable.lc_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Algeria":
                des = "Algeria";
                GlideApp.with(mContext)
                        .load(R.drawable.dz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Paraguay":
                des = "Paraguay";
                GlideApp.with(mContext)
                        .load(R.drawable.py_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "French Guiana":
                des = "French Guiana";
                GlideApp.with(mContext)
                        .load(R.drawable.gf_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Belize":
                des = "Belize";
                GlideApp.with(mContext)
                        .load(R.drawable.bz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Monaco":
                des = "Monaco";
                GlideApp.with(mContext)
                        .load(R.drawable.mc_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // One of four labels that contain "Guinea"; each matches only its own full text.
            case "Papua New Guinea":
                des = "Papua New Guinea";
                GlideApp.with(mContext)
                        .load(R.drawable.pg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Marshall Islands":
                des = "Marshall Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.mh_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Zimbabwe":
                des = "Zimbabwe";
                GlideApp.with(mContext)
                        .load(R.drawable.zw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Namibia":
                des = "Namibia";
                GlideApp.with(mContext)
                        .load(R.drawable.na_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Cameroon":
                des = "Cameroon";
                GlideApp.with(mContext)
                        .load(R.drawable.cm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Liberia":
                des = "Liberia";
                GlideApp.with(mContext)
                        .load(R.drawable.lr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Palestine":
                des = "Palestine";
                GlideApp.with(mContext)
                        .load(R.drawable.ps_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Paired with the "Sudan" case; the extra word gives it a different key and a
            // different drawable.
            case "South Sudan":
                des = "South Sudan";
                GlideApp.with(mContext)
                        .load(R.drawable.ss_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Burkina Faso":
                des = "Burkina Faso";
                GlideApp.with(mContext)
                        .load(R.drawable.bf_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Montenegro":
                des = "Montenegro";
                GlideApp.with(mContext)
                        .load(R.drawable.me_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Uganda":
                des = "Uganda";
                GlideApp.with(mContext)
                        .load(R.drawable.ug_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Lebanon":
                des = "Lebanon";
                GlideApp.with(mContext)
                        .load(R.drawable.lb_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Djibouti":
                des = "Djibouti";
                GlideApp.with(mContext)
                        .load(R.drawable.dj_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Suriname":
                des = "Suriname";
                GlideApp.with(mContext)
                        .load(R.drawable.sr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Cuba":
                des = "Cuba";
                GlideApp.with(mContext)
                        .load(R.drawable.cu_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Laos":
                des = "Laos";
                GlideApp.with(mContext)
                        .load(R.drawable.la_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Bolivia":
                des = "Bolivia";
                GlideApp.with(mContext)
                        .load(R.drawable.bo_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Both "And" and "The" are capitalised in the key; any other capitalisation of these
            // words reaches default.
            case "Saint Vincent And The Grenadines":
                des = "Saint Vincent And The Grenadines";
                GlideApp.with(mContext)
                        .load(R.drawable.vc_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Tonga":
                des = "Tonga";
                GlideApp.with(mContext)
                        .load(R.drawable.to_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Togo":
                des = "Togo";
                GlideApp.with(mContext)
                        .load(R.drawable.tg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // The only way to select this drawable is the full five-word label; "Congo" alone
            // matches neither this case nor "Republic Of The Congo".
            case "Democratic Republic Of The Congo":
                des = "Democratic Republic Of The Congo";
                GlideApp.with(mContext)
                        .load(R.drawable.cd_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Barbados":
                des = "Barbados";
                GlideApp.with(mContext)
                        .load(R.drawable.bb_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Mozambique":
                des = "Mozambique";
                GlideApp.with(mContext)
                        .load(R.drawable.mz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "New Caledonia":
                des = "New Caledonia";
                GlideApp.with(mContext)
                        .load(R.drawable.nc_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Bhutan":
                des = "Bhutan";
                GlideApp.with(mContext)
                        .load(R.drawable.bt_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // "Niger" and "Nigeria" are distinct keys; "Niger" selects this case only when the
            // string has no further letters.
            case "Niger":
                des = "Niger";
                GlideApp.with(mContext)
                        .load(R.drawable.ne_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Qatar":
                des = "Qatar";
                GlideApp.with(mContext)
                        .load(R.drawable.qa_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Rwanda":
                des = "Rwanda";
                GlideApp.with(mContext)
                        .load(R.drawable.rw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Puerto Rico":
                des = "Puerto Rico";
                GlideApp.with(mContext)
                        .load(R.drawable.pr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Bahamas":
                des = "Bahamas";
                GlideApp.with(mContext)
                        .load(R.drawable.bs_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "French Polynesia":
                des = "French Polynesia";
                GlideApp.with(mContext)
                        .load(R.drawable.pf_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Bangladesh":
                des = "Bangladesh";
                GlideApp.with(mContext)
                        .load(R.drawable.bd_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Needs "And" with a capital A; "Trinidad & Tobago" with an ampersand falls to the
            // default branch.
            case "Trinidad And Tobago":
                des = "Trinidad And Tobago";
                GlideApp.with(mContext)
                        .load(R.drawable.tt_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Afghanistan":
                des = "Afghanistan";
                GlideApp.with(mContext)
                        .load(R.drawable.af_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Cayman Islands":
                des = "Cayman Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.ky_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Zambia":
                des = "Zambia";
                GlideApp.with(mContext)
                        .load(R.drawable.zm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Solomon Islands":
                des = "Solomon Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.sb_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Yemen":
                des = "Yemen";
                GlideApp.with(mContext)
                        .load(R.drawable.ye_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only this spelling matches; "Cabo Verde" reaches default.
            case "Cape Verde":
                des = "Cape Verde";
                GlideApp.with(mContext)
                        .load(R.drawable.cv_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // The key is plain ASCII with no accent, so an accented "São Tomé" spelling does not
            // match and shows "Earth".
            case "Sao Tome And Principe":
                des = "Sao Tome And Principe";
                GlideApp.with(mContext)
                        .load(R.drawable.st_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Mauritania":
                des = "Mauritania";
                GlideApp.with(mContext)
                        .load(R.drawable.mr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Burundi":
                des = "Burundi";
                GlideApp.with(mContext)
                        .load(R.drawable.bi_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Gabon":
                des = "Gabon";
                GlideApp.with(mContext)
                        .load(R.drawable.ga_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Separate from the shorter "Mali" label above.
            case "Malawi":
                des = "Malawi";
                GlideApp.with(mContext)
                        .load(R.drawable.mw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // A three-word label; it must match in full and in this capitalisation.
            case "Northern Mariana Islands":
                des = "Northern Mariana Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.mp_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Botswana":
                des = "Botswana";
                GlideApp.with(mContext)
                        .load(R.drawable.bw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Benin":
                des = "Benin";
                GlideApp.with(mContext)
                        .load(R.drawable.bj_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // "Saint" is spelled out and "And" is capitalised; "St Kitts and Nevis" does not
            // match.
            case "Saint Kitts And Nevis":
                des = "Saint Kitts And Nevis";
                GlideApp.with(mContext)
                        .load(R.drawable.kn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Anguilla":
                des = "Anguilla";
                GlideApp.with(mContext)
                        .load(R.drawable.ai_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Another "Guinea" label; it is selected only by this full two-word text.
            case "Equatorial Guinea":
                des = "Equatorial Guinea";
                GlideApp.with(mContext)
                        .load(R.drawable.gq_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Western Sahara":
                des = "Western Sahara";
                GlideApp.with(mContext)
                        .load(R.drawable.eh_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Madagascar":
                des = "Madagascar";
                GlideApp.with(mContext)
                        .load(R.drawable.mg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Fiji":
                des = "Fiji";
                GlideApp.with(mContext)
                        .load(R.drawable.fj_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Grenada":
                des = "Grenada";
                GlideApp.with(mContext)
                        .load(R.drawable.gd_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Nepal":
                des = "Nepal";
                GlideApp.with(mContext)
                        .load(R.drawable.np_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Gibraltar":
                des = "Gibraltar";
                GlideApp.with(mContext)
                        .load(R.drawable.gi_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Tuvalu":
                des = "Tuvalu";
                GlideApp.with(mContext)
                        .load(R.drawable.tv_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Micronesia":
                des = "Micronesia";
                GlideApp.with(mContext)
                        .load(R.drawable.fm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only this form matches; "Timor-Leste" is not listed and falls to the default branch.
            case "East Timor":
                des = "East Timor";
                GlideApp.with(mContext)
                        .load(R.drawable.tl_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Ethiopia":
                des = "Ethiopia";
                GlideApp.with(mContext)
                        .load(R.drawable.et_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Distinct from "Samoa" further down; the prefix word makes it a different key.
            case "American Samoa":
                des = "American Samoa";
                GlideApp.with(mContext)
                        .load(R.drawable.as_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Maldives":
                des = "Maldives";
                GlideApp.with(mContext)
                        .load(R.drawable.mv_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Syria":
                des = "Syria";
                GlideApp.with(mContext)
                        .load(R.drawable.sy_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Ghana":
                des = "Ghana";
                GlideApp.with(mContext)
                        .load(R.drawable.gh_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Central African Republic":
                des = "Central African Republic";
                GlideApp.with(mContext)
                        .load(R.drawable.cf_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Haiti":
                des = "Haiti";
                GlideApp.with(mContext)
                        .load(R.drawable.ht_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Sri Lanka":
                des = "Sri Lanka";
                GlideApp.with(mContext)
                        .load(R.drawable.lk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // "Dominican Republic" and "Dominica" are both listed; neither is a prefix match for
            // the other, because matching compares whole strings.
            case "Dominican Republic":
                des = "Dominican Republic";
                GlideApp.with(mContext)
                        .load(R.drawable.do_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Greenland":
                des = "Greenland";
                GlideApp.with(mContext)
                        .load(R.drawable.gl_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Tokelau":
                des = "Tokelau";
                GlideApp.with(mContext)
                        .load(R.drawable.tk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Norfolk Island":
                des = "Norfolk Island";
                GlideApp.with(mContext)
                        .load(R.drawable.nf_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Aruba":
                des = "Aruba";
                GlideApp.with(mContext)
                        .load(R.drawable.aw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Falkland Islands":
                des = "Falkland Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.fk_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Capital "And" is required here as in the other "And" labels.
            case "Wallis And Futuna":
                des = "Wallis And Futuna";
                GlideApp.with(mContext)
                        .load(R.drawable.wf_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Eritrea":
                des = "Eritrea";
                GlideApp.with(mContext)
                        .load(R.drawable.er_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Guam":
                des = "Guam";
                GlideApp.with(mContext)
                        .load(R.drawable.gu_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Comoros":
                des = "Comoros";
                GlideApp.with(mContext)
                        .load(R.drawable.km_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Nauru":
                des = "Nauru";
                GlideApp.with(mContext)
                        .load(R.drawable.nr_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Cook Islands":
                des = "Cook Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.ck_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Tajikistan":
                des = "Tajikistan";
                GlideApp.with(mContext)
                        .load(R.drawable.tj_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only the single word matches; "Pitcairn Islands" reaches default.
            case "Pitcairn":
                des = "Pitcairn";
                GlideApp.with(mContext)
                        .load(R.drawable.pn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Somalia":
                des = "Somalia";
                GlideApp.with(mContext)
                        .load(R.drawable.so_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Montserrat":
                des = "Montserrat";
                GlideApp.with(mContext)
                        .load(R.drawable.ms_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Niue":
                des = "Niue";
                GlideApp.with(mContext)
                        .load(R.drawable.nu_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Lesotho":
                des = "Lesotho";
                GlideApp.with(mContext)
                        .load(R.drawable.ls_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Distinct from "Niger" above; the trailing "ia" makes it a different key.
            case "Nigeria":
                des = "Nigeria";
                GlideApp.with(mContext)
                        .load(R.drawable.ng_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Selected only by the bare word "Guinea"; "Guinea-Bissau", "Equatorial Guinea" and
            // "Papua New Guinea" each have their own cases.
            case "Guinea":
                des = "Guinea";
                GlideApp.with(mContext)
                        .load(R.drawable.gn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // The hyphen is part of the key; "Guinea Bissau" with a space falls to default instead
            // of reaching this case or the plain "Guinea" one.
            case "Guinea-Bissau":
                des = "Guinea-Bissau";
                GlideApp.with(mContext)
                        .load(R.drawable.gw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only this name matches; "Swaziland" is not listed and shows the fallback.
            case "Eswatini":
                des = "Eswatini";
                GlideApp.with(mContext)
                        .load(R.drawable.sz_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Sierra Leone":
                des = "Sierra Leone";
                GlideApp.with(mContext)
                        .load(R.drawable.sl_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // The key has no accent, so "Réunion" with an accent does not match.
            case "Reunion":
                des = "Reunion";
                GlideApp.with(mContext)
                        .load(R.drawable.re_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Morocco":
                des = "Morocco";
                GlideApp.with(mContext)
                        .load(R.drawable.ma_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only the English form matches; "Côte d'Ivoire" reaches default.
            case "Ivory Coast":
                des = "Ivory Coast";
                GlideApp.with(mContext)
                        .load(R.drawable.ci_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Kiribati":
                des = "Kiribati";
                GlideApp.with(mContext)
                        .load(R.drawable.ki_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "China":
                des = "China";
                GlideApp.with(mContext)
                        .load(R.drawable.cn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Palau":
                des = "Palau";
                GlideApp.with(mContext)
                        .load(R.drawable.pw_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Selected only by the bare word, never by "American Samoa", which has its own case.
            case "Samoa":
                des = "Samoa";
                GlideApp.with(mContext)
                        .load(R.drawable.ws_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Estonia":
                des = "Estonia";
                GlideApp.with(mContext)
                        .load(R.drawable.ee_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Turks And Caicos Islands":
                des = "Turks And Caicos Islands";
                GlideApp.with(mContext)
                        .load(R.drawable.tc_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Guadeloupe":
                des = "Guadeloupe";
                GlideApp.with(mContext)
                        .load(R.drawable.gp_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Austria":
                des = "Austria";
                GlideApp.with(mContext)
                        .load(R.drawable.at_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Distinct from "Dominican Republic"; this key is the single word alone.
            case "Dominica":
                des = "Dominica";
                GlideApp.with(mContext)
                        .load(R.drawable.dm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Only the single word matches; "Vatican City" falls to the default branch.
            case "Vatican":
                des = "Vatican";
                GlideApp.with(mContext)
                        .load(R.drawable.va_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Angola":
                des = "Angola";
                GlideApp.with(mContext)
                        .load(R.drawable.ao_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Brunei":
                des = "Brunei";
                GlideApp.with(mContext)
                        .load(R.drawable.bn_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Has one word fewer than "Democratic Republic Of The Congo", so the two keys never
            // match the same string.
            case "Republic Of The Congo":
                des = "Republic Of The Congo";
                GlideApp.with(mContext)
                        .load(R.drawable.cg_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            case "Gambia":
                des = "Gambia";
                GlideApp.with(mContext)
                        .load(R.drawable.gm_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Last named case. A new country should be added as another case above default, with a
            // label that is not already used.
            case "Guyana":
                des = "Guyana";
                GlideApp.with(mContext)
                        .load(R.drawable.gy_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                break;
            // Reached by any non-null name that equals none of the labels above, whether misspelt,
            // differently capitalised, padded with spaces or simply not listed.
            default:
                // Gives every unmatched name the same header, so the original text of an unknown
                // name is never shown.
                des = "Earth";
                // Loading the fallback drawable means an unmatched name still replaces whatever
                // image the view held before.
                GlideApp.with(mContext)
                        .load(R.drawable.earth_flag)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(flag);
                // As the final label, this break does not change control flow; it only keeps the
                // same case shape as the named cases.
                break;
        }
        // Runs once, after the switch, with the single label chosen by whichever branch ran. It
        // can finish before the asynchronous flag load completes.
        headerText.setText(des);

        // String concatenation turns the int into plain decimal text, for example 42 becomes
        // "(42)". The call replaces any text the view showed before.
        totalText.setText("(" + msize + ")");
    }

    /**
     * Empty body, so a call changes neither the image nor the two text views.
     */
    public void onExpand() {
    }

    /**
     * Empty body, so a call leaves all three views as onResolve last set them.
     */
    public void onCollapse() {
    }
}
