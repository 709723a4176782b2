/*
 * Mutable holder for one message request: a reservation number, a message id and a room number.
 * Unlike the other models its fields start as null, so readers must cope with unset values.
 */
package com.lordetor.pms.opera.util;

/**
 * 
 * Request Message Object
 * 
 *
 */
public class OjMessReq {
	private String Reservation_number;
	private String Message_id;
	private String Room_number;
	public String getReservation_number() {
		return Reservation_number;
	}
	public void setReservation_number(String reservation_number) {
		Reservation_number = reservation_number;
	}
	public String getMessage_id() {
		return Message_id;
	}
	public void setMessage_id(String message_id) {
		Message_id = message_id;
	}
	public String getRoom_number() {
		return Room_number;
	}
	public void setRoom_number(String room_number) {
		Room_number = room_number;
	}
	
}
