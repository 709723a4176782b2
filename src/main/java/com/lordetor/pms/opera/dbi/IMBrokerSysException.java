/*
 * Unchecked exception for system-level failures: callers can throw it without declaring it, with
 * an optional message, cause, or both.
 */
package com.lordetor.pms.opera.dbi;

public class IMBrokerSysException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public IMBrokerSysException()
	{
	}

	public IMBrokerSysException(String message)
	{
		super(message);
	}

	public IMBrokerSysException(Throwable cause)
	{
		super(cause);
	}

	public IMBrokerSysException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
