/*
 * Declares ProjectionsGUI, an empty class with no members or behaviour.
 */
package me.lorsano.covid.util;

public class ProjectionsGUI {
}
