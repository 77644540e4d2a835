/*
 * Wraps one SeatUser in a serializable object of its own type; the wrapped user can be replaced
 * after construction through the setter.
 */
package com.velleria.home.live.struct;

import java.io.Serializable;

public class MuteSeatUser implements Serializable {
    public SeatUser seatUser;

    public MuteSeatUser(SeatUser seatUser) {
        this.seatUser = seatUser;
    }

    public SeatUser getSeatUser() {
        return seatUser;
    }

    public void setSeatUser(SeatUser seatUser) {
        this.seatUser = seatUser;
    }
}
