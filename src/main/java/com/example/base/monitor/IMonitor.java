package com.example.base.monitor;

/**
 * A monitor that listens for some system state between start and stop.
 */
public interface IMonitor {

    void start();

    void stop();
}
