/*
 * Stand-in for the hotel's Oracle database, which can't run here: a JDBC driver for URLs
 * jdbc:standin:FOLDER that runs the DAO's "begin NAME(?,...); end;" calls against text files.
 * The IN values of a call are appended as one tab-separated UTF-8 line to FOLDER/NAME.txt; an
 * OUT array holds every tab-separated value of every line of FOLDER/NAME.txt, in order. Only
 * what IMBroker calls is implemented.
 */
package stubs;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleStandIn implements Driver {

	private static final String PREFIX = "jdbc:standin:";
	private static final Pattern CALL = Pattern.compile("begin\\s+(\\w+)\\s*\\(");

	static {
		try {
			DriverManager.registerDriver(new OracleStandIn());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, java.util.Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Path folder = Paths.get(url.substring(PREFIX.length()));
		try {
			Files.createDirectories(folder);
		} catch (IOException e) {
			throw new SQLException("Folder " + folder, e);
		}
		return proxy(Connection.class, (p, method, args) -> {
			switch (method.getName()) {
			case "prepareCall":
				return prepareCall(folder, (String) args[0]);
			case "close":
				return null;
			default:
				throw new SQLFeatureNotSupportedException(method.getName());
			}
		});
	}

	private static CallableStatement prepareCall(Path folder, String sql) throws SQLException {
		Matcher m = CALL.matcher(sql);
		if (!m.find()) {
			throw new SQLException("Not a procedure call: " + sql);
		}
		Path file = folder.resolve(m.group(1) + ".txt");
		Map<Integer, String> in = new TreeMap<>();
		TreeSet<Integer> out = new TreeSet<>();
		Map<Integer, String[]> arrays = new HashMap<>();
		return proxy(CallableStatement.class, (p, method, args) -> {
			switch (method.getName()) {
			case "setString":
				// Any index is accepted and the SQL's placeholder count is never checked, unlike a
				// real driver, which throws SQLException for an index outside the call's
				// placeholders.
				in.put((Integer) args[0], (String) args[1]);
				return null;
			case "registerOutParameter":
				out.add((Integer) args[0]);
				return null;
			case "execute":
				try {
					if (!in.isEmpty()) {
						Files.write(file, Collections.singletonList(String.join("\t", in.values())),
								StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
					}
					if (!out.isEmpty()) {
						String[] values = read(file);
						for (Integer index : out) {
							arrays.put(index, values);
						}
					}
				} catch (IOException e) {
					throw new SQLException("File " + file, e);
				}
				return false;
			case "getArray":
				// For an index never registered as OUT, values is null and getArray throws
				// NullPointerException, unlike JDBC, where this throws SQLException.
				String[] values = arrays.get(args[0]);
				return proxy(Array.class, (a, arrayMethod, arrayArgs) -> {
					if (arrayMethod.getName().equals("getArray")) {
						return values.clone();
					}
					throw new SQLFeatureNotSupportedException(arrayMethod.getName());
				});
			case "close":
				return null;
			default:
				throw new SQLFeatureNotSupportedException(method.getName());
			}
		});
	}

	private static String[] read(Path file) throws IOException {
		List<String> values = new ArrayList<>();
		if (Files.exists(file)) {
			for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
				Collections.addAll(values, line.split("\t", -1));
			}
		}
		return values.toArray(new String[0]);
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(OracleStandIn.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, java.util.Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("getParentLogger");
	}
}
