/*
 * Callback through which an upload reports its progress as a percentage.
 */
package com.renvolin.utils;

public interface UploadProgressStatusInterface {

   public void sendProgressPercentageData( int percentage);
}
