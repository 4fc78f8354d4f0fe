// Working replacement for the host library's push Topic: a topic name (topics with equal names are equal); the
// flag of the two-argument form has no meaning for the in-process push and is not kept.
package com.netease.pluginbasiclib.socket;

public class Topic {
    private final String name;

    public Topic(String name) {
        this.name = name;
    }

    public Topic(String name, boolean flag) {
        this(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Topic && ((Topic) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
