package net.torvelin.lightcontrol;

/**
 * This so that we know for sure the class is there
 * 触发数据绑定生成类
 */
public class DataBindingTriggerClass {
}
