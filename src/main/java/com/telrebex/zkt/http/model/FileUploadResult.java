/*
 * Binds EmptyResult's type argument to FileUploadBean in a named, reflectable subclass.
 */
package com.telrebex.zkt.http.model;

import com.telrebex.zkt.http.EmptyResult;

public class FileUploadResult extends EmptyResult<FileUploadBean> {

}
