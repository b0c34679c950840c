/*
 * Payload carrying a single dabMsid String, read from the JSON key of the same name.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

public class EvaluatePageBean {

    @SerializedName("dabMsid")
    public String dabMsid;

}
