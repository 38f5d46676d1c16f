package com.valderix.core.object;

import com.valderix.phoenix.R;

/**
 * A city from the local city table: id and name, with the icon and colour it shows with in the
 * popular-cities grid. toString gives the name, for the city suggestion lists.
 */
public class CityCodes {

    private static final int[] COLORS = {R.color.orange, R.color.blue, R.color.green, R.color.maroon,
            R.color.status_color_purple, R.color.gold};

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCityIconById() {
        return R.drawable.ic_city;
    }

    /** The same city always gets the same colour. */
    public int getColorForName() {
        return COLORS[Math.abs((name == null ? "" : name).hashCode() % COLORS.length)];
    }

    @Override
    public String toString() {
        return name;
    }
}
