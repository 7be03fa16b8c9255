package net.torvelin.lightcontrol.event;

/**
 * description：简单通知类
 */
public class SimpleEvent {
}
