package com.lordetor.pms.opera.util;

/**
 * The element of functionRR's list, which is always empty.
 */
public class RoomData {

}
