/*
 * Fixes BaseCallback to ClassRoomResult with the default options (replace off, autoHandle on) and
 * leaves onResult to subclasses.
 */
package com.telrebex.zkt.http.callback;

import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.http.model.room.ClassRoomResult;

public abstract class ClassroomCallback extends BaseCallback<ClassRoomResult> {
    public ClassroomCallback(BaseActivity activity, Object tag, Class<ClassRoomResult> classRoomResultClass) {
        super(activity, tag, classRoomResultClass);
    }
}
