/*
 * Pairs an integer title, passed to setActionBarTitle, with the options shown in the list.
 */
package com.briratia.hau.food.application.core.view.optionselection

data class OptionSelectionConfiguration(val title: Int, val options: List<SelectionOption>)
