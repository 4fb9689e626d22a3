// Stand-in for GeckoLib's DataTickets (not the real class).
package software.bernie.geckolib.constant;

import software.bernie.geckolib.core.object.DataTicket;

public class DataTickets {
    public static final DataTicket<Double> TICK = new DataTicket<>("tick", Double.class);
}
