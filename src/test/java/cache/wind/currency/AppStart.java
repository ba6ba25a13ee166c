/*
 * A smoke run with no assertions. With the server up, it waits until every favorite row shows an
 * amount instead of a dash, then prints the base line and each row.
 */
package cache.wind.currency;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the host's part only. Launches StartActivity with the stub rate server
 * running and prints what the main screen shows once the rates are in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		HttpServer server = Screens.startRateServer();
		try {
			MainActivity main = Screens.launch().get();
			// A row still waiting for its rate contains " -", so the wait ends when no row does.
			Screens.waitFor(() -> !String.join("", Screens.rows(main.findViewById(R.id.list_favorites))).contains(" -"));
			// The base line ends with the amount field's hint, which is the amount used when
			// nothing is typed.
			System.out.println(Screens.text(main.getWindow().getDecorView(), R.id.base_code) + " "
					+ Screens.text(main.getWindow().getDecorView(), R.id.base_name) + ": "
					+ Screens.text(main.getWindow().getDecorView(), R.id.base_rate)
					+ ((android.widget.EditText) main.findViewById(R.id.output_amount)).getHint());
			for (String row : Screens.rows(main.findViewById(R.id.list_favorites))) {
				System.out.println(row);
			}
		} finally {
			server.stop(0);
		}
	}
}
