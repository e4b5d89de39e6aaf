package com.calberio.core.util.behaviors
