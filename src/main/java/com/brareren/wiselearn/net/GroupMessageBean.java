/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.brareren.wiselearn.net;

public class GroupMessageBean {
}
