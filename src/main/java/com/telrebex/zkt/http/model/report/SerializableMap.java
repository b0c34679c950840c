/*
 * Wraps a String-to-ReportModle-list map in a Serializable holder. Java serialization succeeds
 * only when the stored Map implementation and its lists are serializable too.
 */
package com.telrebex.zkt.http.model.report;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 可序列化的Map对象
 */
public class SerializableMap implements Serializable {

    /**
     * The field stays null until setMap is called; getMap returns the stored reference itself.
     */
    private Map<String, List<ReportModle>> map;

    public Map<String, List<ReportModle>> getMap() {
        return map;
    }

    public void setMap(Map<String, List<ReportModle>> map) {
        this.map = map;
    }
}
