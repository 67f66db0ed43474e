/*
 * Checks that EventBus hands each posted event only to the callback registered for its payload
 * type, and that an unregistered callback gets nothing. The two subscribers record what they
 * receive, and tearDown unregisters both so no registration outlives a test.
 */
package event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class BooleanSubscriber implements EventCallback<Boolean> {
        final List<Boolean> received = new ArrayList<>();

        @Override
        public void onEvent(Event<Boolean> event) {
            received.add(event.data);
        }
    }

    static class ParamSubscriber implements EventCallback<EventParam> {
        final List<String> keys = new ArrayList<>();

        @Override
        public void onEvent(Event<EventParam> event) {
            keys.add(event.data.getKey());
        }
    }

    private final BooleanSubscriber booleans = new BooleanSubscriber();
    private final ParamSubscriber params = new ParamSubscriber();

    @After
    public void tearDown() {
        EventBus.getInstance().unregister(booleans);
        EventBus.getInstance().unregister(params);
    }

    @Test
    public void deliversToTheCallbackRegisteredForThePayloadType() {
        EventBus.getInstance().register(booleans, Boolean.class);
        // Registered without a type through getDefault, the EventParam subscriber is still
        // expected to get the EventParam event posted through getInstance.
        EventBus.getDefault().register(params);

        EventBus.getInstance().post(new Event<>(true));
        // The assertions below expect getKey to give the second constructor argument.
        EventBus.getInstance().post(new Event<>(new EventParam("", "42")));

        // One event each shows that neither post reached the other type's callback.
        assertEquals(1, booleans.received.size());
        assertEquals(Boolean.TRUE, booleans.received.get(0));
        assertEquals(1, params.keys.size());
        assertEquals("42", params.keys.get(0));
    }

    @Test
    public void unregisteredCallbackReceivesNothing() {
        EventBus.getInstance().register(booleans, Boolean.class);
        EventBus.getInstance().unregister(booleans);
        EventBus.getInstance().post(new Event<>(false));
        assertEquals(0, booleans.received.size());
    }
}
