/*
 * Declares no fields, so parsing into it keeps no data.
 */
package com.brareren.wiselearn.bean;

public class CheckVersionData {
}
