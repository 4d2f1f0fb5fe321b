/*
 * Collects the values the intervention detail view needs into one mutable data class. Most text
 * fields are StringPair, and estimatedTime is an IntPair. For coordinates, toStringPair builds its
 * StringPair as the current text first and the old text second. Some fields are nullable while
 * others are required, so code that fills the model must always supply id, status, creationTime,
 * title, showDistance and DAE.
 */
package com.callador.momentum.intervention.detail.display_model

import ch.callador.core.generic.data_class.IntPair
import ch.callador.core.generic.data_class.StringPair
import ch.callador.core.intervention.detail.model.InterventionArea
import ch.callador.core.intervention.detail.model.InterventionGroup

/**
 * All properties are var and sit in the primary constructor, so the generated equals, hashCode and
 * copy use their values at call time. Changing a field after the instance is stored in a
 * hash-based collection therefore changes its hash.
 */
data class InterventionDetailDisplayModel(var id: Int,
                                          var status: String,
                                          var creationTime: StringPair,
                                          var estimatedTime: IntPair?,
                                          var name: StringPair?,
                                          var title: StringPair,
                                          var location: StringPair?,
                                          var showDistance: Boolean,
                                          var area: InterventionArea?,
                                          var areaName: StringPair?,
                                          var groups: List<InterventionGroup>?,
                                          var groupsNames: StringPair?,
                                          var coordinates: InterventionDetailCoordinatesDisplayModel?,
                                          var shortDescription: StringPair?,
                                          var observations: StringPair?,
                                          var contact: InterventionDetailContactDisplayModel?,
                                          var DAE: InterventionDetailDAEDisplayModel)
