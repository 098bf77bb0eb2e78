/*
 * Checks that both list bases, the BaseRvFragment subclass and the BaseRVActivity subclass, page
 * through a list served by a local HTTP server. The first request must ask for page 1 with a page
 * size of 10 and get 10 rows. Load-more must ask for page 2, whose 3 rows are appended. Refresh
 * must ask for page 1 again and replace the rows. A JDK HttpServer records each decoded form body
 * in asked and builds JSON rows, and the static root field carries its address into the list
 * classes. Each test hands checkPaging getters and actions for its screen, and checkPaging waits
 * by sleeping and draining the main looper.
 */
package com.obdevio.jbase.basefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.garsator.ischool.R;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The list bases ask for page 1 on refresh (replacing the rows) and the next page on load-more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListPagingTest {
    /**
     * Static so that the static nested list classes can read it; startServer sets it before each
     * test.
     */
    static String root;
    private HttpServer server;
    /**
     * Decoded request bodies in arrival order; the server's handler thread appends to it while
     * holding the list's lock.
     */
    private final List<String> asked = new ArrayList<>();

    public static class Item {
        String name;
    }

    /** Serves 10 rows for page 1 and 3 rows (the last page) for any other page. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into root once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list", exchange -> {
            // The whole body is URL-decoded so that the checks can match plain text such as
            // type=1&pageNum=1&pageSize=10.
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            synchronized (asked) {
                asked.add(form);
            }
            // Only page 1 gets 10 rows. The trailing & stops pageNum=10 from matching. Three rows,
            // fewer than the page size of 10, is what the test expects to switch load-more off.
            int rows = form.contains("pageNum=1&") ? 10 : 3;
            StringBuilder data = new StringBuilder();
            // Adds a comma before every row after the first; for example, 3 rows give
            // {"name":"r0"},{"name":"r1"},{"name":"r2"}.
            for (int i = 0; i < rows; i++) data.append(i == 0 ? "" : ",").append("{\"name\":\"r").append(i).append("\"}");
            byte[] body = ("{\"status\":\"0\",\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    public static class ListFragment extends BaseRvFragment<Item, ListPresenter> implements IListV {
        @Override
        public void inflateCreateView() {
            setRootView(R.layout.item_list);
        }

        @Override
        public void doRequest() {
            // Set before requestData, so the first request carries type=1 ahead of the paging
            // fields, as checkPaging asserts.
            mPresennter.setParams("type", "1");
            requestData(root, "/list", "J_list", Item.class);
        }

        @Override
        public ListPresenter newP() {
            return new ListPresenter(this);
        }

        @Override
        public BaseQuickAdapter initAdapter(List<Item> list) {
            return new BaseQuickAdapter<Item>(android.R.layout.simple_list_item_1, list) {
                @Override
                protected void convert(BaseViewHolder helper, Item item) {
                    helper.setText(android.R.id.text1, item.name);
                }
            };
        }
    }

    public static class ListActivity extends BaseRVActivity<Item, ListPresenter> implements IListV {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_address);
            initBaseView();
            initRV(0, 0);
            mPresennter.setParams("type", "1");
            requestData(root, "/list", "J_list", "POST", Item.class);
        }

        @Override
        public ListPresenter newP() {
            return new ListPresenter(this);
        }

        @Override
        public BaseQuickAdapter initAdapter(List<Item> list) {
            // Reuses the fragment's adapter so both screens bind rows the same way; the
            // ListFragment made here only builds the adapter and is never attached.
            return new ListFragment().initAdapter(list);
        }

        /**
         * Exposes the base's row list and load-more flag to checkPaging through the two methods
         * below.
         */
        List<Item> list() {
            return mList;
        }

        boolean canLoadMore() {
            return isCanLoadMore;
        }
    }

    @Test
    public void fragmentPagesOnRefreshAndLoadMore() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        // commitNow adds the fragment synchronously, so its lifecycle has run before checkPaging
        // starts waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        checkPaging(() -> fragment.mList, () -> fragment.isCanLoadMore, fragment::onRefresh, fragment::onLoadMore);
    }

    @Test
    public void activityPagesOnRefreshAndLoadMore() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        checkPaging(activity::list, activity::canLoadMore, activity::onRefresh, activity::onLoadMore);
    }

    /**
     * Walks one paging cycle: 10 rows from page 1, then 10 + 3 = 13 after page 2. A short page
     * must turn load-more off. A further load-more must send nothing. A refresh must bring back
     * exactly 10 rows and turn load-more on.
     */
    private void checkPaging(java.util.function.Supplier<List<Item>> list, BooleanSupplier canLoadMore,
                             Runnable refresh, Runnable loadMore) {
        waitFor(() -> list.get().size() == 10);
        assertTrue(asked.get(0), asked.get(0).contains("type=1&pageNum=1&pageSize=10"));

        loadMore.run();
        waitFor(() -> list.get().size() == 13);
        assertTrue(asked.get(1), asked.get(1).contains("pageNum=2"));
        assertFalse(canLoadMore.getAsBoolean());

        // Load-more is off at this point, so this call must not reach the server; the wait below
        // expects exactly 3 requests in all.
        loadMore.run();
        refresh.run();
        waitFor(() -> asked.size() == 3 && list.get().size() == 10);
        assertTrue(asked.get(2), asked.get(2).contains("pageNum=1&"));
        // A size of 10 rather than 23 shows the rows were replaced, and r0 first shows they came
        // from the new page 1.
        assertEquals("r0", list.get().get(0).name);
        assertTrue(canLoadMore.getAsBoolean());
    }

    /**
     * Polls up to 200 times at 25 ms each, about 5 seconds. Each round runs the tasks queued on
     * the main looper, so work posted to the main thread can complete.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition that never became true fails with "timed
        // out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
