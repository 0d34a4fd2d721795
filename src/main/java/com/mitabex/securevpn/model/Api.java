package com.mitabex.securevpn.model;

/**
 * One server row of the API list, as SQLiteManager caches it. All values are strings: id,
 * vpn_servers (name), field2 (address), field4 (ping ms), field6 (country name), field7
 * (two-letter country code) and field16 ("0" free, "1" premium).
 */
public class Api {
    private String id;
    private String vpn_servers;
    private String field2;
    private String field4;
    private String field6;
    private String field7;
    private String field16;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVpn_servers() {
        return vpn_servers;
    }

    public void setVpn_servers(String vpn_servers) {
        this.vpn_servers = vpn_servers;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getField6() {
        return field6;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public String getField7() {
        return field7;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public String getField16() {
        return field16;
    }

    public void setField16(String field16) {
        this.field16 = field16;
    }
}
