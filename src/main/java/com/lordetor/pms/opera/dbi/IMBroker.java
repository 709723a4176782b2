package com.lordetor.pms.opera.dbi;

import com.lordetor.DBI.SubProParam;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

/**
 * Runs the stored procedure calls of the DAO against the database named in the settings file:
 * the system property imbroker.config, else imbroker.properties in the working directory.
 */
public class IMBroker {

	/**
	 * Created eagerly, but its settings are read only on the first call.
	 */
	private static final IMBroker instance = new IMBroker();
	private Properties settings;

	public static IMBroker getInstance() {
		return instance;
	}

	/**
	 * Reads driver, url, user and password once and loads the driver. They are read on the first
	 * call rather than at start, so that a missing file reaches the DAO's catch.
	 */
	private synchronized Properties getSettings() {
		// settings stays null when reading fails, so every later call tries the file again.
		if (settings == null) {
			String fileName = System.getProperty("imbroker.config", "imbroker.properties");
			Properties read = new Properties();
			try (InputStream in = new FileInputStream(fileName)) {
				read.load(in);
				Class.forName(read.getProperty("driver"));
			} catch (IOException | ClassNotFoundException e) {
				// Unchecked, as no throws clause names it, so it reaches callers of executeSubPro
				// as well.
				throw new IMBrokerSysException("Settings " + fileName, e);
			}
			settings = read;
		}
		return settings;
	}

	/**
	 * Binds params.get(i) to placeholder i + 1: an IN value as a string, an OUT value as an array
	 * of its type name. After the call each OUT param's vector holds the array's values in order.
	 */
	public Vector<SubProParam> executeSubPro(String sql, Vector<SubProParam> params) {
		// Each call opens its own connection and closes it with the statement, whether or not the
		// call succeeds.
		Properties set = getSettings();
		try (Connection con = DriverManager.getConnection(set.getProperty("url"), set.getProperty("user"),
				set.getProperty("password")); CallableStatement st = con.prepareCall(sql)) {
			for (int i = 0; i < params.size(); i++) {
				SubProParam param = params.get(i);
				// Any direction but 0 is registered as OUT, yet only direction 1 is read back
				// below.
				if (param.getDirection() == 0) {
					st.setString(i + 1, param.getValue());
				} else {
					st.registerOutParameter(i + 1, Types.ARRAY, param.getTypeName());
				}
			}
			st.execute();
			// OUT values can be read only after execute, so binding and reading are two passes.
			for (int i = 0; i < params.size(); i++) {
				SubProParam param = params.get(i);
				if (param.getDirection() == 1) {
					param.setVector(new Vector<Object>(Arrays.asList((Object[]) st.getArray(i + 1).getArray())));
				}
			}
		} catch (SQLException e) {
			throw new IMBrokerSysException(sql, e);
		}
		// The same vector is returned, with its OUT params filled in place.
		return params;
	}
}
