/*
 * Chooses the environment from a stored name, matched case-sensitively: "Test" gives Test, while
 * "test" or a missing key gives Product.
 */
package com.yymobile.core;

import com.yy.mobile.util.pref.CommonPref;

public enum EnvUriSetting {
    Product, Test;

    public static final String KEY = "env_uri_setting";

    /** The setting named in CommonPref; Product when unset or unknown. */
    public static EnvUriSetting getUriSetting() {
        String name = CommonPref.instance().getString(KEY, Product.name());
        for (EnvUriSetting s : values()) {
            if (s.name().equals(name)) {
                return s;
            }
        }
        return Product;
    }
}
